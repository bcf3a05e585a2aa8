/*
 * Reads and writes XDataObject values as XML through the JiBX runtime, choosing a concrete mapping
 * when no instance is supplied. isPresent and unmarshal probe five unmarshallers in a fixed order:
 * XProfile, XAccount, XTransaction, XPeriod, XStatement. The first that recognises the current
 * element handles it. With a supplied instance, the XDataObject element wraps a call to
 * XDataObject's static content routine, and marshal mirrors this when writing. baseMarshal checks
 * that the object's registered marshaller extends XDataObject before delegating to it.
 */
package com.beltelix.xacct;

public class JiBX_bindingXDataObject_access3 implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller, org.jibx.runtime.IAbstractMarshaller
{
    public final boolean isPresent( org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // True when any of the five subtype unmarshallers matches the current element; the order
        // matches unmarshal so both choose the same mapping.
        return ctx.getUnmarshaller("com.beltelix.xacct.XProfile").isPresent(ctx) ||
            ctx.getUnmarshaller("com.beltelix.xacct.XAccount").isPresent(ctx) ||
            ctx.getUnmarshaller("com.beltelix.xacct.XTransaction").isPresent(ctx) ||
            ctx.getUnmarshaller("com.beltelix.xacct.XPeriod").isPresent(ctx) ||
            ctx.getUnmarshaller("com.beltelix.xacct.XStatement").isPresent(ctx);
    }
    
    public final Object unmarshal( Object obj, org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        org.jibx.runtime.IUnmarshaller xumar;
        if ( obj == null ) {
            // no instance supplied: delegate to the first extending mapping found at the current element
            xumar = ctx.getUnmarshaller("com.beltelix.xacct.XProfile");
            if ( !xumar.isPresent(ctx) ) {
                xumar = ctx.getUnmarshaller("com.beltelix.xacct.XAccount");
                if ( !xumar.isPresent(ctx) ) {
                    xumar = ctx.getUnmarshaller("com.beltelix.xacct.XTransaction");
                    if ( !xumar.isPresent(ctx) ) {
                        xumar = ctx.getUnmarshaller("com.beltelix.xacct.XPeriod");
                        if ( !xumar.isPresent(ctx) ) {
                            xumar = ctx.getUnmarshaller("com.beltelix.xacct.XStatement");
                            if ( !xumar.isPresent(ctx) ) {
                                // Thrown only when none of the five mappings matched; the current
                                // element's name goes into the message.
                                throw new org.jibx.runtime.JiBXException("Element " +
                                    ((org.jibx.runtime.impl.UnmarshallingContext)ctx).
                                        currentNameString() +
                                    " has no mapping that extends com.beltelix.xacct.XDataObject");
                            }
                        }
                    }
                }
            }
            // null lets the chosen subtype mapping build its own instance.
            return xumar.unmarshal(null, ctx);
        } else {
            XDataObject value = (XDataObject)obj;
            
            // supplied instance: parse its content inside the XDataObject element
            ((org.jibx.runtime.impl.UnmarshallingContext)ctx).next();
            ((org.jibx.runtime.impl.UnmarshallingContext)ctx).parsePastStartTag(null, "XDataObject");
            // Runs after the XDataObject start tag is consumed and before its end tag; the
            // returned reference is what the caller gets.
            value = XDataObject.JiBX_binding_unmarshal_1_0(value, (org.jibx.runtime.impl.UnmarshallingContext)ctx);
            ((org.jibx.runtime.impl.UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "XDataObject");
            return value;
        }
    }
    
    public final void marshal( Object obj, org.jibx.runtime.IMarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // A non-XDataObject obj fails with ClassCastException; any open parent start tag is closed
        // before the XDataObject element with the xacct prefix starts.
        XDataObject value = (XDataObject)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)ctx).closeStartContent();
        ((org.jibx.runtime.impl.MarshallingContext)ctx).startTagNamespaces(0, "XDataObject", new int[] {
            3 }, new String[] { "xacct" }).closeStartContent();
        XDataObject.JiBX_binding_marshal_1_0(value, (org.jibx.runtime.impl.MarshallingContext)ctx);
        ((org.jibx.runtime.impl.MarshallingContext)ctx).endTag(0, "XDataObject");
    }
    
    public final boolean isExtension( String mapname ) {
        // Only the exact XDataObject class name is accepted, not subtype names.
        if ( mapname.equals("com.beltelix.xacct.XDataObject") ) {
            return true;
        }
        return false;
    }
    
    public final void baseMarshal( Object obj, org.jibx.runtime.IMarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // Needs a non-null obj whose concrete class has a registered marshaller.
        org.jibx.runtime.IMarshaller mar = ctx.getMarshaller(obj.getClass().getName());
        
        // ensure the object's mapping extends this abstract mapping
        if ( mar.isExtension("com.beltelix.xacct.XDataObject") ) {
            mar.marshal(obj, ctx);
        } else {
            throw new org.jibx.runtime.JiBXException("Mapping for type " + obj.getClass().getName()
                + " must extend abstract mapping for type com.beltelix.xacct.XDataObject");
        }
    }
}
