/*
 * Binds an XTransactionFilter to a complete transactionFilter element for the JiBX runtime.
 * isPresent looks for that element, and unmarshal reuses or creates the object, consumes the start
 * tag and lets XTransactionFilter's static unmarshal method read the content. It then consumes the
 * end tag. marshal writes start tag, content and end tag in the same order. isExtension accepts
 * the fully qualified names of XTransactionFilter and XDataFilter.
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
public class JiBX_bindingXTransactionFilter_access1 implements IUnmarshaller, IMarshaller
{
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True only when the parser is at a start tag named transactionFilter, which lets a caller
        // treat the element as optional.
        return ictx.isAt(null, "transactionFilter");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object,
     *      org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Fills a caller-supplied object in place; XTransactionFilter's factory method is used
        // only when the argument is null, so the result may be the object that was passed in.
        if (obj == null) {
            obj = XTransactionFilter.JiBX_binding_newinstance_2_0(null, ctx);
        }
        XTransactionFilter inst = (XTransactionFilter)obj;
        // The start tag must be consumed before the content is read; the context throws a
        // JiBXException if the parser is at some other tag.
        ctx.parsePastStartTag(null, "transactionFilter");
        // Kept in a local so that the end tag can be consumed before the value returned by
        // XTransactionFilter's unmarshal method is passed back.
        Object ret = XTransactionFilter.JiBX_binding_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "transactionFilter");
        return ret;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // output namespace declarations and start tag
        XTransactionFilter inst = (XTransactionFilter)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The start tag carries one namespace declaration with prefix xacct, the int and string
        // arrays pairing up by position; closeStartContent closes the tag so child content can be
        // written.
        ctx.startTagNamespaces(0, "transactionFilter", new int[] { 3
         }, new String[] { "xacct"
         }).closeStartContent();
        XTransactionFilter.JiBX_binding_marshal_2_0(inst, ctx);
        // Uses the same index and name as the start tag, which keeps the written element balanced.
        ctx.endTag(0, "transactionFilter");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String mapname) {
        // True for exactly two names, the fully qualified classes XTransactionFilter and
        // XDataFilter, and false for any namespace-qualified type name. A null name throws
        // NullPointerException.
        if (!mapname.equals("com.beltelix.xacct.XTransactionFilter") && !mapname.equals("com.beltelix.xacct.XDataFilter")) {
            return false;
        }
        return true;
    }
    
}
