/*
 * Maps XAccount to an account element without a namespace, wrapping the element's tags around
 * XAccount's static binding methods for both reading and writing.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXAccount_access3 implements IUnmarshaller,
    IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Present only when the parser sits at an account start tag with no namespace.
        return ctx.isAt(null, "account");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        XAccount inst;
        // A null target gets a fresh instance from the binding factory; otherwise the caller's
        // object is filled in place.
        if (obj == null) {
            inst = XAccount.JiBX_binding_newinstance_2_0(null, ctx);
        } else {
            inst = (XAccount) obj;
        }
        ctx.parsePastStartTag(null, "account");
        obj = XAccount.JiBX_binding_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "account");
        return obj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        XAccount inst = (XAccount) obj;
        // Declares the xacct prefix on the element, then closes the start tag before content is
        // written.
        ctx.startTagNamespaces(0, "account", new int[] {3}, new String[] {"xacct"}).closeStartContent();
        XAccount.JiBX_binding_marshal_2_0(inst, ctx);
        ctx.endTag(0, "account");
    }

    public final boolean isExtension(String mapname) {
        // Accepts exactly two names, XAccount and XDataObject; anything else gives false.
        if (!mapname.equals("com.beltelix.xacct.XAccount") && !mapname.equals("com.beltelix.xacct.XDataObject")) {
            return false;
        } else {
            return true;
        }
    }

}
