/*
 * Reads and writes XDataFilter values as XML through the JiBX runtime, and picks a concrete filter
 * mapping when no instance is given. isPresent and unmarshal ask four subtype unmarshallers in the
 * same order: XAccountFilter, XProfileFilter, XTransactionFilter, then XPeriodFilter. The first
 * one that recognises the current element handles it. When the caller supplies an instance, the
 * XDataFilter element itself is parsed and XDataFilter's static routine fills its content, and
 * marshal writes the same element shape. baseMarshal writes a value polymorphically by looking up
 * the marshaller registered for the object's runtime class.
 */
package com.beltelix.xacct;

public class JiBX_bindingXDataFilter_access3 implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller, org.jibx.runtime.IAbstractMarshaller
{
    public final boolean isPresent( org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // True when any of the four subtype unmarshallers recognises the current element; the ||
        // chain stops at the first match, in the same order unmarshal uses.
        return ctx.getUnmarshaller("com.beltelix.xacct.XAccountFilter").isPresent(ctx) ||
            ctx.getUnmarshaller("com.beltelix.xacct.XProfileFilter").isPresent(ctx) ||
            ctx.getUnmarshaller("com.beltelix.xacct.XTransactionFilter").isPresent(ctx) ||
            ctx.getUnmarshaller("com.beltelix.xacct.XPeriodFilter").isPresent(ctx);
    }
    
    public final Object unmarshal( Object obj, org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        org.jibx.runtime.IUnmarshaller xumar;
        if ( obj == null ) {
            // no instance supplied: delegate to the first extending mapping found at the current element
            xumar = ctx.getUnmarshaller("com.beltelix.xacct.XAccountFilter");
            if ( !xumar.isPresent(ctx) ) {
                xumar = ctx.getUnmarshaller("com.beltelix.xacct.XProfileFilter");
                if ( !xumar.isPresent(ctx) ) {
                    xumar = ctx.getUnmarshaller("com.beltelix.xacct.XTransactionFilter");
                    if ( !xumar.isPresent(ctx) ) {
                        xumar = ctx.getUnmarshaller("com.beltelix.xacct.XPeriodFilter");
                        if ( !xumar.isPresent(ctx) ) {
                            // Reached only when none of the four subtype mappings matched; the
                            // message names the current element so the failing tag can be
                            // identified.
                            throw new org.jibx.runtime.JiBXException("Element " +
                                ((org.jibx.runtime.impl.UnmarshallingContext)ctx).
                                    currentNameString() +
                                " has no mapping that extends com.beltelix.xacct.XDataFilter");
                        }
                    }
                }
            }
            // Null is passed on so the chosen subtype mapping creates its own instance rather than
            // reusing one.
            return xumar.unmarshal(null, ctx);
        } else {
            XDataFilter value = (XDataFilter)obj;
            
            // supplied instance: parse its content inside the XDataFilter element
            ((org.jibx.runtime.impl.UnmarshallingContext)ctx).next();
            ((org.jibx.runtime.impl.UnmarshallingContext)ctx).parsePastStartTag(null, "XDataFilter");
            // The returned reference replaces value, so the caller receives whatever instance the
            // static routine hands back.
            value = XDataFilter.JiBX_binding_unmarshal_1_0(value, (org.jibx.runtime.impl.UnmarshallingContext)ctx);
            ((org.jibx.runtime.impl.UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "XDataFilter");
            return value;
        }
    }
    
    public final void marshal( Object obj, org.jibx.runtime.IMarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // A non-XDataFilter obj fails with ClassCastException here; the parent's open start tag is
        // then closed before the XDataFilter element, with the xacct prefix declared, is started.
        XDataFilter value = (XDataFilter)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)ctx).closeStartContent();
        ((org.jibx.runtime.impl.MarshallingContext)ctx).startTagNamespaces(0, "XDataFilter", new int[] {
            3 }, new String[] { "xacct" }).closeStartContent();
        XDataFilter.JiBX_binding_marshal_1_0(value, (org.jibx.runtime.impl.MarshallingContext)ctx);
        ((org.jibx.runtime.impl.MarshallingContext)ctx).endTag(0, "XDataFilter");
    }
    
    public final boolean isExtension( String mapname ) {
        // Only this exact class name counts as an extension; names of the subtype filters return
        // false.
        if ( mapname.equals("com.beltelix.xacct.XDataFilter") ) {
            return true;
        }
        return false;
    }
    
    public final void baseMarshal( Object obj, org.jibx.runtime.IMarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // The lookup uses the concrete class name, so obj must be non-null and its class must have
        // a registered marshaller, or the extension check below cannot pass.
        org.jibx.runtime.IMarshaller mar = ctx.getMarshaller(obj.getClass().getName());
        
        // ensure the object's mapping extends this abstract mapping
        if ( mar.isExtension("com.beltelix.xacct.XDataFilter") ) {
            mar.marshal(obj, ctx);
        } else {
            throw new org.jibx.runtime.JiBXException("Mapping for type " + obj.getClass().getName()
                + " must extend abstract mapping for type com.beltelix.xacct.XDataFilter");
        }
    }
}
