/*
 * Maps an XStatement to and from a complete statement element for the JiBX runtime. isPresent
 * checks for the element. unmarshal uses the given object or a new one, steps past the start tag,
 * delegates the content to XStatement's static unmarshal method and steps past the end tag.
 * marshal writes the start tag with a namespace declaration, the content and the end tag in that
 * order. isExtension accepts two class names.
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
public class JiBX_bindingXStatement_access3 implements IUnmarshaller, IMarshaller
{
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Lets a caller skip an optional statement element: true only when the parser is at a
        // start tag of that name.
        return ictx.isAt(null, "statement");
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
        // An object passed in is reused and filled; XStatement's factory method is called only
        // when the argument is null.
        if (obj == null) {
            obj = XStatement.JiBX_binding_newinstance_2_0(null, ctx);
        }
        XStatement inst = (XStatement)obj;
        // Consuming the start tag first puts the parser on the element content; a JiBXException is
        // thrown if the current tag is not a statement start tag.
        ctx.parsePastStartTag(null, "statement");
        // The returned object is held until the closing tag is consumed and then passed back to
        // the caller.
        Object ret = XStatement.JiBX_binding_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "statement");
        return ret;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // output namespace declarations and start tag
        XStatement inst = (XStatement)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Prefixes and the values in the int array pair up by position, so both arrays need the
        // same length; closeStartContent finishes the start tag before any content.
        ctx.startTagNamespaces(0, "statement", new int[] { 3
         }, new String[] { "xacct"
         }).closeStartContent();
        XStatement.JiBX_binding_marshal_2_0(inst, ctx);
        // Must match the index and name used for the start tag so that the element is balanced.
        ctx.endTag(0, "statement");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String mapname) {
        // Returns true for exactly two names, the fully qualified classes XStatement and
        // XDataObject; any other name gives false, and null throws NullPointerException.
        if (!mapname.equals("com.beltelix.xacct.XStatement") && !mapname.equals("com.beltelix.xacct.XDataObject")) {
            return false;
        }
        return true;
    }
    
}
