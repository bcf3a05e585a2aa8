/*
 * Handles XTransaction content for the JiBX runtime inside an element that the caller has opened,
 * with no element of its own. unmarshal needs an existing instance, advances the parser one event
 * and delegates to XTransaction's static unmarshal method. marshal closes the caller's start tag
 * and writes the content; the caller writes the end tag. isExtension accepts one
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
public class JiBX_bindingXTransaction_access implements IUnmarshaller, IMarshaller
{
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Always true, because no wrapper element exists to test for.
        return true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object,
     *      org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A null instance is refused with a JiBXException naming the class, so the caller must
        // supply the XTransaction to fill.
        if (obj == null) {
            throw new JiBXException(
             "Abstract mapping requires instance to be supplied for class com.beltelix.xacct.XTransaction");
        }
        XTransaction inst = (XTransaction)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // advance to next parsing event
        ctx.next();
        // Runs after the parser has moved one event on from the caller's position; it returns the
        // result of XTransaction's unmarshal method.
        return XTransaction.JiBX_binding_unmarshal_2_0(inst, ctx);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        XTransaction inst = (XTransaction)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The caller opened this start tag and may have added attributes to it; closing it lets
        // the content follow, and no end tag is written here.
        ctx.closeStartContent();
        XTransaction.JiBX_binding_marshal_2_0(inst, ctx);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String mapname) {
        // True only for XTransaction's namespace-qualified type name, written as the namespace in
        // braces, a colon and the type name. Plain class names give false, and a null name throws
        // NullPointerException.
        if (!mapname.equals("{https://www.mobivi.vn/xacct/}:XTransaction")) {
            return false;
        }
        return true;
    }
    
}
