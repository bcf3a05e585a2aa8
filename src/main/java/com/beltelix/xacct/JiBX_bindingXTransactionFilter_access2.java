/*
 * Handles XTransactionFilter content for the JiBX runtime when the enclosing element is handled by
 * the caller. unmarshal requires an existing instance, moves the parser forward one event and
 * hands off to XTransactionFilter's static unmarshal method. marshal only closes the caller's
 * start tag and writes the content, with no end tag. isExtension answers true for a single
 * namespace-qualified type name.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Bind/unbind accessor implementation class.
 */
@SuppressWarnings({ "all", "unchecked" })
public class JiBX_bindingXTransactionFilter_access2 implements IUnmarshaller, IMarshaller
{
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Always true, as there is no element of its own to detect.
        return true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object,
     *      org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // The object must come from the caller; a null instance throws a JiBXException naming the
        // class rather than creating one.
        if (obj == null) {
            throw new JiBXException(
             "Abstract mapping requires instance to be supplied for class com.beltelix.xacct.XTransactionFilter");
        }
        XTransactionFilter inst = (XTransactionFilter)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // advance to next parsing event
        ctx.next();
        // Called once the parser has been advanced by one event; the returned object is whatever
        // XTransactionFilter's unmarshal method returns.
        return XTransactionFilter.JiBX_binding_unmarshal_2_0(inst, ctx);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        XTransactionFilter inst = (XTransactionFilter)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The start tag belongs to the caller, who may add attributes before this point; after it
        // is closed the content follows, and the caller writes the end tag.
        ctx.closeStartContent();
        XTransactionFilter.JiBX_binding_marshal_2_0(inst, ctx);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String mapname) {
        // Matches only XTransactionFilter's namespace-qualified type name, written as the
        // namespace in braces, a colon and the type name. Plain class names give false, and a null
        // name throws NullPointerException.
        if (!mapname.equals("{https://www.mobivi.vn/xacct/}:XTransactionFilter")) {
            return false;
        }
        return true;
    }
    
}
