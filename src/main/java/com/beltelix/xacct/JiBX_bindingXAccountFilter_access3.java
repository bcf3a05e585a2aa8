/*
 * Maps XAccountFilter to an accountFilter element without a namespace, wrapping its tags around
 * XAccountFilter's static binding methods.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXAccountFilter_access3 implements IUnmarshaller,
    IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Present only when the parser sits at an accountFilter start tag with no namespace.
        return ctx.isAt(null, "accountFilter");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        XAccountFilter inst;
        // A null target gets a fresh instance from the binding factory; otherwise the caller's
        // object is filled in place.
        if (obj == null) {
            inst = XAccountFilter.JiBX_binding_newinstance_2_0(null, ctx);
        } else {
            inst = (XAccountFilter) obj;
        }
        ctx.parsePastStartTag(null, "accountFilter");
        obj = XAccountFilter.JiBX_binding_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "accountFilter");
        return obj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        XAccountFilter inst = (XAccountFilter) obj;
        // Declares the xacct prefix on the element, then closes the start tag before content is
        // written.
        ctx.startTagNamespaces(0, "accountFilter", new int[] {3}, new String[] {"xacct"}).closeStartContent();
        XAccountFilter.JiBX_binding_marshal_2_0(inst, ctx);
        ctx.endTag(0, "accountFilter");
    }

    public final boolean isExtension(String mapname) {
        // Accepts exactly two names, XAccountFilter and XDataFilter; anything else gives false.
        if (!mapname.equals("com.beltelix.xacct.XAccountFilter") && !mapname.equals("com.beltelix.xacct.XDataFilter")) {
            return false;
        } else {
            return true;
        }
    }

}
