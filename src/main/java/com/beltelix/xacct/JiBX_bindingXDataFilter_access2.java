/*
 * Reads and writes XDataFilter content without an element of its own, handing the fields to static
 * binding methods on XDataFilter; the caller must supply the instance and own the enclosing tag.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXDataFilter_access2 implements IUnmarshaller,
    IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return true;
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        // This mapping never creates an instance, so a null target fails rather than being filled.
        if (obj == null) {
            throw new JiBXException("Abstract mapping requires instance to be supplied for class com.beltelix.xacct.XDataFilter");
        } else {
            XDataFilter inst = (XDataFilter) obj;
            ctx.next(); 
            return XDataFilter.JiBX_binding_unmarshal_1_0(inst, ctx);
        }
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        XDataFilter inst = (XDataFilter) obj;
        // Closes the start tag the caller left open, so the fields written next land as child
        // content.
        ctx.closeStartContent();
        XDataFilter.JiBX_binding_marshal_1_0(inst, ctx);
    }

    public final boolean isExtension(String mapname) {
        // Matches only the namespace-qualified type name, never the plain class name.
        if (!mapname.equals("{https://www.mobivi.vn/xacct/}:XDataFilter")) {
            return false;
        } else {
            return true;
        }
    }

}
