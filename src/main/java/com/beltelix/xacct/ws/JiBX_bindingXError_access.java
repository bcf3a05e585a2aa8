/*
 * Binds XError to an XError element in the namespace named in the literal URI. unmarshal creates
 * an instance if needed, consumes the start tag, lets XError's static methods read the content and
 * then consumes the end tag. marshal writes the element with namespace index 3 and declares that
 * index with prefix xacct on the same tag.
 */
package com.beltelix.xacct.ws;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXError_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_bindingXError_access()
    {
    }

    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException
    {
        // True when the cursor is at an XError element in the namespace given by the literal URI.
        return ictx.isAt("https://www.mobivi.vn/xacct/", "XError");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        if(obj == null)
            obj = XError.JiBX_binding_newinstance_1_0((XError)obj, (UnmarshallingContext)ictx);
        XError inst = (XError)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Requires the XError start tag in that namespace here and steps past it.
        ctx.parsePastStartTag("https://www.mobivi.vn/xacct/", "XError");
        inst = XError.JiBX_binding_unmarshal_1_0(inst, ctx);
        // Requires the matching XError end tag after the content and consumes it.
        ctx.parsePastCurrentEndTag("https://www.mobivi.vn/xacct/", "XError");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        XError inst = (XError)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The element itself uses namespace index 3, and the same index is declared with prefix
        // xacct from the arrays below, so its prefix is bound on the element itself.
        ctx.startTagNamespaces(3, "XError", s_namespaces, s_prefixes);
        ctx.closeStartContent();
        XError.JiBX_binding_marshal_1_0(inst, ctx);
        ctx.endTag(3, "XError");
    }

    public final boolean isExtension(String mapname)
    {
        // Matches only the fully qualified XError class name.
        if(mapname.equals("com.beltelix.xacct.ws.XError"))
            return true;
        else
            return false;
    }

    /**
     * Parallel to s_prefixes: position i gives the namespace index that is declared with prefix i.
     */
    private static int s_namespaces[] = {
        3
    };
    private static String s_prefixes[] = {
        "xacct"
    };

}
