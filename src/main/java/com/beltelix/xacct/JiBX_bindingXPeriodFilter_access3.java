/*
 * Reads and writes an XPeriodFilter as a periodFilter element through the JiBX runtime. unmarshal
 * uses the given instance or creates one, consumes the start tag, lets XPeriodFilter's static
 * routine read the content, then consumes the end tag. isExtension also answers true for
 * XDataFilter, so this mapping passes the abstract XDataFilter extension check.
 */
package com.beltelix.xacct;

public class JiBX_bindingXPeriodFilter_access3 implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    public final boolean isPresent( org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // True only when the parser is at a periodFilter element.
        return ctx.isAt(null, "periodFilter");
    }
    
    public final Object unmarshal( Object obj, org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        XPeriodFilter value;
        if ( obj == null ) {
            // With null obj the static factory creates the XPeriodFilter; otherwise the supplied
            // instance is filled.
            value = (XPeriodFilter)XPeriodFilter.JiBX_binding_newinstance_2_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ctx);
        } else {
            value = (XPeriodFilter)obj;
        }
        ((org.jibx.runtime.impl.UnmarshallingContext)ctx).parsePastStartTag(null, "periodFilter");
        // Runs inside the periodFilter element; the returned reference replaces value and is what
        // the caller gets.
        value = XPeriodFilter.JiBX_binding_unmarshal_2_0(value, (org.jibx.runtime.impl.UnmarshallingContext)ctx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "periodFilter");
        return value;
    }
    
    public final void marshal( Object obj, org.jibx.runtime.IMarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // Throws ClassCastException for non-XPeriodFilter input; the element written is
        // periodFilter, with the xacct prefix declared.
        XPeriodFilter value = (XPeriodFilter)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)ctx).startTagNamespaces(0, "periodFilter", new int[] {
            3 }, new String[] { "xacct" }).closeStartContent();
        XPeriodFilter.JiBX_binding_marshal_2_0(value, (org.jibx.runtime.impl.MarshallingContext)ctx);
        ((org.jibx.runtime.impl.MarshallingContext)ctx).endTag(0, "periodFilter");
    }
    
    public final boolean isExtension( String mapname ) {
        // Both its own class name and XDataFilter count, so this marshaller passes the check that
        // XDataFilter's baseMarshal makes.
        if ( mapname.equals("com.beltelix.xacct.XPeriodFilter") || mapname.equals("com.beltelix.xacct.XDataFilter") ) {
            return true;
        }
        return false;
    }
}
