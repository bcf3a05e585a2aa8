/*
 * Binds XPeriodList to a periodList element in no namespace. unmarshal creates an instance if none
 * is given, consumes the start tag, delegates the content to XPeriodList's static methods and then
 * consumes the end tag. marshal wraps the same delegated content in periodList tags and declares
 * the xacct prefix on the start tag.
 */
package com.beltelix.xacct.ws;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXPeriodList_access1
    implements IUnmarshaller, IMarshaller
{

    public JiBX_bindingXPeriodList_access1()
    {
    }

    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException
    {
        // True when the cursor is at a periodList element with no namespace.
        return ictx.isAt(null, "periodList");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        if(obj == null)
            obj = XPeriodList.JiBX_binding_newinstance_1_0((XPeriodList)obj, (UnmarshallingContext)ictx);
        XPeriodList inst = (XPeriodList)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Requires the periodList start tag at this point and moves past it.
        ctx.parsePastStartTag(null, "periodList");
        inst = XPeriodList.JiBX_binding_unmarshal_1_0(inst, ctx);
        // Requires the matching periodList end tag after the content and consumes it.
        ctx.parsePastCurrentEndTag(null, "periodList");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        XPeriodList inst = (XPeriodList)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Opens periodList with namespace index 0 and declares namespace index 3 with prefix
        // xacct, as listed in the two arrays below.
        ctx.startTagNamespaces(0, "periodList", s_namespaces, s_prefixes);
        ctx.closeStartContent();
        XPeriodList.JiBX_binding_marshal_1_0(inst, ctx);
        ctx.endTag(0, "periodList");
    }

    public final boolean isExtension(String mapname)
    {
        // Matches only the fully qualified XPeriodList class name.
        if(mapname.equals("com.beltelix.xacct.ws.XPeriodList"))
            return true;
        else
            return false;
    }

    /**
     * Parallel to s_prefixes: position i gives the namespace index declared with prefix i.
     */
    private static int s_namespaces[] = {
        3
    };
    private static String s_prefixes[] = {
        "xacct"
    };

}
