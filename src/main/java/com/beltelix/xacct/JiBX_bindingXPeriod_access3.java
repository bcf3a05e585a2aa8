/*
 * Maps an XPeriod to its own period element: isPresent tests for that element, unmarshal consumes
 * its start tag, content and end tag into a new or supplied XPeriod, and marshal writes the whole
 * element.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXPeriod_access3 implements IUnmarshaller, IMarshaller {
   
   
   public JiBX_bindingXPeriod_access3() {
   }
   
   public final boolean isExtension(String mapname) {
      // Accepts two mapping names, XPeriod's class name and XDataObject's; any other name returns
      // false.
      if (!mapname.equals("com.beltelix.xacct.XPeriod")&&!mapname.equals("com.beltelix.xacct.XDataObject")) {
         return false;
      }
      
      return true;
   }
   
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
      // True only when the parser is on a period start tag, with no namespace given.
      return ictx.isAt(null,"period");
   }
   
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      XPeriod objx1;
      
      if (obj == null) {
         // A null target gets a new instance, while a supplied one is filled in place and
         // returned.
         objx1 = XPeriod.JiBX_binding_newinstance_2_0(null, (UnmarshallingContext)ictx);
      } else {
         objx1 = (XPeriod)obj;
      }
      
      UnmarshallingContext uctx = (UnmarshallingContext)ictx;
      uctx.parsePastStartTag(null, "period");
      XPeriod inst1 = XPeriod.JiBX_binding_unmarshal_2_0((XPeriod)objx1,uctx);
      // Consumes the period end tag, so the caller resumes just after the element.
      uctx.parsePastCurrentEndTag(null,"period");
      return inst1;
   }
   
   public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
      XPeriod inst1;
      
      inst1 = (XPeriod)obj;
      
      MarshallingContext m = (MarshallingContext)mctx;
      // Opens period under namespace index 0, declares index 3 with prefix xacct on it, then
      // closes the start tag so content can follow.
      m.startTagNamespaces(0,"period",new int[]{3},new String[]{"xacct"}).closeStartContent();
      XPeriod.JiBX_binding_marshal_2_0((XPeriod)inst1,m);
      m.endTag(0,"period");
   }
   
}
