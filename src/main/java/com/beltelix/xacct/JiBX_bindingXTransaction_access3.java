/*
 * Converts between an XTransaction and a full transaction element for the JiBX runtime. isPresent
 * looks for the element. unmarshal takes the given object or a new one, passes the start tag, lets
 * XTransaction's static unmarshal method read the content and passes the end tag. marshal writes
 * start tag, content and end tag in that order. isExtension recognises the class names of
 * XTransaction and XDataObject.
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
public class JiBX_bindingXTransaction_access3 implements IUnmarshaller, IMarshaller
{
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // A caller uses this to skip an optional element; it is true only at a start tag named
        // transaction.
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
        // A passed-in object is reused; XTransaction's factory method is called only when the
        // argument is null.
        if (obj == null) {
            obj = XTransaction.JiBX_binding_newinstance_2_0(null, ctx);
        }
        XTransaction inst = (XTransaction)obj;
        // Moves the parser onto the element content; the context throws a JiBXException if this is
        // not a transaction start tag.
        ctx.parsePastStartTag(null, "transaction");
        // Held in a local until the end tag has been consumed, then returned.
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
        // The int and prefix arrays pair up by position and must be the same length;
        // closeStartContent finishes the start tag before the content.
        ctx.startTagNamespaces(0, "transaction", new int[] { 3
         }, new String[] { "xacct"
         }).closeStartContent();
        XTransaction.JiBX_binding_marshal_2_0(inst, ctx);
        // Closes the element with the same index and name as its start tag.
        ctx.endTag(0, "transaction");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String mapname) {
        // True for exactly two names, the fully qualified classes XTransaction and XDataObject;
        // other names give false and null throws NullPointerException.
        if (!mapname.equals("com.beltelix.xacct.XTransaction") && !mapname.equals("com.beltelix.xacct.XDataObject")) {
            return false;
        }
        return true;
    }
    
}
