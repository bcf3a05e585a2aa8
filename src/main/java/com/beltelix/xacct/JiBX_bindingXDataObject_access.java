/*
 * Maps the content of an XDataObject with no wrapping element of its own, filling an instance the
 * caller already holds. unmarshal advances the parser and passes the instance to XDataObject's
 * static unmarshal routine. marshal closes the parent's open start tag and writes the fields
 * straight into it.
 */
package com.beltelix.xacct;

public class JiBX_bindingXDataObject_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    public final boolean isPresent( org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        // Always true, because this mapping has no element of its own to look for.
        return true;
    }
    
    public final Object unmarshal( Object obj, org.jibx.runtime.IUnmarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        if ( obj == null ) {
            // This mapping never creates instances, so a null obj is rejected.
            throw new org.jibx.runtime.JiBXException("Abstract mapping requires instance to be supplied for class com.beltelix.xacct.XDataObject");
        } else {
            XDataObject value = (XDataObject)obj;
            
            ((org.jibx.runtime.impl.UnmarshallingContext)ctx).next();
            // The parser has already been advanced by next(), so the static routine starts at the
            // first content item.
            value = XDataObject.JiBX_binding_unmarshal_1_0(value, (org.jibx.runtime.impl.UnmarshallingContext)ctx);
            return value;
        }
    }
    
    public final void marshal( Object obj, org.jibx.runtime.IMarshallingContext ctx ) throws
        org.jibx.runtime.JiBXException {
        XDataObject value = (XDataObject)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)ctx).closeStartContent();
        XDataObject.JiBX_binding_marshal_1_0(value, (org.jibx.runtime.impl.MarshallingContext)ctx);
    }
    
    public final boolean isExtension( String mapname ) {
        // Only the namespace-qualified XDataObject mapping name matches; anything else, including
        // the plain class name, returns false.
        if ( mapname.equals("{https://www.mobivi.vn/xacct/}:XDataObject") ) {
            return true;
        }
        return false;
    }
}
