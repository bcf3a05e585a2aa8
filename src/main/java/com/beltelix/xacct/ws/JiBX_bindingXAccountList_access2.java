/*
 * Reads and writes XAccountList content inside an enclosing element that the caller handles,
 * delegating to static binding methods on XAccountList. isPresent always answers true, and
 * unmarshal requires an existing instance because none is created here.
 */
package com.beltelix.xacct.ws;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXAccountList_access2
    implements IUnmarshaller, IMarshaller
{

    public JiBX_bindingXAccountList_access2()
    {
    }

    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException
    {
        // No element name is checked, so this mapping always reports itself present.
        return true;
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        // A null obj raises JiBXException, because this class never creates an instance.
        if(obj == null)
        {
            throw new JiBXException("Abstract mapping requires instance to be supplied for class com.beltelix.xacct.ws.XAccountList");
        } else
        {
            XAccountList inst = (XAccountList)obj;
            UnmarshallingContext ctx = (UnmarshallingContext)ictx;
            // Moves the parser forward one event before the content is read into the supplied
            // instance.
            ctx.next();
            return XAccountList.JiBX_binding_unmarshal_1_0(inst, ctx);
        }
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        XAccountList inst = (XAccountList)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Finishes the start tag the caller wrote so that content can follow; the end tag is left
        // to the caller.
        ctx.closeStartContent();
        XAccountList.JiBX_binding_marshal_1_0(inst, ctx);
    }

    public final boolean isExtension(String mapname)
    {
        // Accepts only the namespace-qualified XAccountList type name in the literal.
        if(mapname.equals("{https://www.mobivi.vn/xacct/}:XAccountList"))
            return true;
        else
            return false;
    }
}
