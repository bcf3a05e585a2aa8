/*
 * Lets JiBX read and write an XStatement's content inside an element whose tags the caller
 * handles: unmarshal fills a supplied instance, and marshal writes the content after the caller's
 * start tag and leaves the end tag to the caller.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXStatement_access implements IUnmarshaller, IMarshaller {
   
   
   public JiBX_bindingXStatement_access() {
   }
   
   public final boolean isExtension(String mapname) {
      // Only the exact namespace-qualified XStatement mapping name matches, so the plain class
      // name returns false.
      if (!mapname.equals("{https://www.mobivi.vn/xacct/}:XStatement")) {
         return false;
      }
      
      return true;
   }
   
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
      // Always reports present, because the caller has already decided the element exists.
      return true;
   }
   
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      XStatement inst1;
      
      // No instance is ever created here, so a null target fails at once.
      if (obj == null) { throw new JiBXException("Abstract mapping requires instance to be supplied for class com.beltelix.xacct.XStatement"); }
      inst1 = (XStatement)obj;
      
      UnmarshallingContext uctx = (UnmarshallingContext)ictx;
      // Moves past the current parse event before the content is read.
      uctx.next();
      return XStatement.JiBX_binding_unmarshal_2_0((XStatement)inst1,uctx);
   }
   
   public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
      XStatement inst1;
      
      inst1 = (XStatement)obj;
      
      MarshallingContext m = (MarshallingContext)mctx;
      // Finishes the caller's start tag so the XStatement content goes inside that element.
      m.closeStartContent();
      XStatement.JiBX_binding_marshal_2_0((XStatement)inst1,m);
   }
   
}
