/*
 * Dispatches XDataFilter handling. On input it asks the unmarshallers registered for four concrete
 * filter classes, in a fixed order, which one sees its element, and delegates to the first. With a
 * supplied instance it reads an XDataFilter element instead. On output, marshal writes an
 * XDataFilter element, while baseMarshal forwards an object to the marshaller registered for its
 * runtime class.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXDataFilter_access1 implements IUnmarshaller,
    IMarshaller, IAbstractMarshaller
{

    /**
     * False only when all four report absence; the && chain stops at the first one that is
     * present.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        if (!ctx.getUnmarshaller("com.beltelix.xacct.XAccountFilter").isPresent(ctx) &&
            !ctx.getUnmarshaller("com.beltelix.xacct.XProfileFilter").isPresent(ctx) &&
            !ctx.getUnmarshaller("com.beltelix.xacct.XTransactionFilter").isPresent(ctx) &&
            !ctx.getUnmarshaller("com.beltelix.xacct.XPeriodFilter").isPresent(ctx)) {
            return false;
        } else {
            return true;
        }
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        XDataFilter inst;
        if (obj == null) {
                // try each concrete filter mapping in turn
                IUnmarshaller um; 
                um = ctx.getUnmarshaller("com.beltelix.xacct.XAccountFilter");
                if (!um.isPresent(ctx)) {
                    um = ctx.getUnmarshaller("com.beltelix.xacct.XProfileFilter");
                    if (!um.isPresent(ctx)) {
                        um = ctx.getUnmarshaller("com.beltelix.xacct.XTransactionFilter");
                        if (!um.isPresent(ctx)) {
                            um = ctx.getUnmarshaller("com.beltelix.xacct.XPeriodFilter");
                            if (!um.isPresent(ctx)) {
                                // Reached only when none of the four matches; the message names
                                // the element the parser is on.
                                throw new JiBXException("Element " + ctx.currentNameString() + " has no mapping that extends com.beltelix.xacct.XDataFilter");
                            }
                        }
                    }
                }
                // The chosen unmarshaller gets null, so it must create the instance itself; its
                // result is returned unchanged.
                return um.unmarshal(null, ctx);
            }
            inst = (XDataFilter) obj;
            // With a supplied instance, the parser advances one event and then requires an
            // XDataFilter element around the content.
            ctx.next();
            ctx.parsePastStartTag(null, "XDataFilter");
            obj = XDataFilter.JiBX_binding_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "XDataFilter");
            return obj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        XDataFilter inst = (XDataFilter) obj;
        // Closes the caller's open start tag, then writes a nested XDataFilter element that
        // declares the xacct prefix.
        ctx.closeStartContent();
        ctx.startTagNamespaces(0, "XDataFilter", new int[] {3}, new String[] {"xacct"}).closeStartContent();
        XDataFilter.JiBX_binding_marshal_1_0(inst, ctx);
        ctx.endTag(0, "XDataFilter");
    }

    public final boolean isExtension(String mapname) {
        // Only the plain XDataFilter class name counts here.
        if (!mapname.equals("com.beltelix.xacct.XDataFilter")) {
            return false;
        } else {
            return true;
        }
    }

    public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Looks the marshaller up by the object's runtime class name and delegates only if it
        // reports extending XDataFilter; a null obj throws NullPointerException at getClass.
        IMarshaller mar = ictx.getMarshaller(obj.getClass().getName()); 
        if (mar.isExtension("com.beltelix.xacct.XDataFilter")) {
            mar.marshal(obj, ictx);
        } else {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type com.beltelix.xacct.XDataFilter");
        }
    }
}
