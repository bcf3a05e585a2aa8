/*
 * Maps an XTransaction to and from a complete transaction element for the JiBX runtime. isPresent
 * tests for the element. unmarshal reuses or creates the object, consumes the start tag, lets
 * XTransaction's static unmarshal method read the content and consumes the end tag. marshal writes
 * the start tag with a namespace declaration, the content and the end tag. isExtension accepts the
 * class names of XTransaction and XDataObject.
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
public class JiBX_bindingXTransaction_access1 implements IUnmarshaller, IMarshaller
{
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True only when the parser is at a start tag named transaction, letting a caller treat
        // the element as optional.
        return ictx.isAt(null, "transaction");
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
        // Fills a supplied object in place; XTransaction's factory method creates a new one only
        // when the argument is null.
        if (obj == null) {
            obj = XTransaction.JiBX_binding_newinstance_2_0(null, ctx);
        }
        XTransaction inst = (XTransaction)obj;
        // The start tag has to be consumed before the content is read; a JiBXException is thrown
        // if the parser is at any other tag.
        ctx.parsePastStartTag(null, "transaction");
        // The result is kept so the end tag can be consumed before it is returned to the caller.
        Object ret = XTransaction.JiBX_binding_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "transaction");
        return ret;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // output namespace declarations and start tag
        XTransaction inst = (XTransaction)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // One namespace declaration with prefix xacct is written, the two arrays pairing up by
        // position; closeStartContent ends the tag so that content can follow.
        ctx.startTagNamespaces(0, "transaction", new int[] { 3
         }, new String[] { "xacct"
         }).closeStartContent();
        XTransaction.JiBX_binding_marshal_2_0(inst, ctx);
        // Matches the index and name of the start tag so that the element is balanced.
        ctx.endTag(0, "transaction");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String mapname) {
        // True for exactly two names, the fully qualified classes XTransaction and XDataObject;
        // any other name gives false, and null throws NullPointerException.
        if (!mapname.equals("com.beltelix.xacct.XTransaction") && !mapname.equals("com.beltelix.xacct.XDataObject")) {
            return false;
        }
        return true;
    }
    
}
