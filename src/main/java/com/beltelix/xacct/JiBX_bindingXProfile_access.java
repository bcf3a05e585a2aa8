/*
 * Lets JiBX read and write an XProfile's content inside an element whose tags the caller handles:
 * unmarshal fills a supplied instance, and marshal writes the content after the caller's start tag
 * and leaves the end tag to the caller.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXProfile_access implements IUnmarshaller, IMarshaller {
   
   
   public JiBX_bindingXProfile_access() {
   }
   
   public final boolean isExtension(String mapname) {
      // Only the exact namespace-qualified XProfile mapping name matches, so the plain class name
      // returns false.
      if (!mapname.equals("{https://www.mobivi.vn/xacct/}:XProfile")) {
         return false;
      }
      
      return true;
   }
   
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
      // Always reports present, because the caller has already decided the element exists.
      return true;
   }
   
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      XProfile inst1;
      
      // No instance is ever created here, so a null target fails at once.
      if (obj == null) { throw new JiBXException("Abstract mapping requires instance to be supplied for class com.beltelix.xacct.XProfile"); }
      inst1 = (XProfile)obj;
      
      UnmarshallingContext uctx = (UnmarshallingContext)ictx;
      // Moves past the current parse event before the content is read.
      uctx.next();
      return XProfile.JiBX_binding_unmarshal_2_0((XProfile)inst1,uctx);
   }
   
   public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
      XProfile inst1;
      
      inst1 = (XProfile)obj;
      
      MarshallingContext m = (MarshallingContext)mctx;
      m.closeStartContent();
      XProfile.JiBX_binding_marshal_2_0((XProfile)inst1,m);
   }
   
}
