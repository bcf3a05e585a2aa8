/*
 * Maps an XProfile to its own profile element: isPresent tests for that element, unmarshal
 * consumes its start tag, content and end tag into a new or supplied XProfile, and marshal writes
 * the whole element.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXProfile_access3 implements IUnmarshaller, IMarshaller {
   
   
   public JiBX_bindingXProfile_access3() {
   }
   
   public final boolean isExtension(String mapname) {
      // Accepts two mapping names, XProfile's class name and XDataObject's; any other name returns
      // false.
      if (!mapname.equals("com.beltelix.xacct.XProfile")&&!mapname.equals("com.beltelix.xacct.XDataObject")) {
         return false;
      }
      
      return true;
   }
   
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
      // True only when the parser is on a profile start tag, with no namespace given.
      return ictx.isAt(null,"profile");
   }
   
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      XProfile objx1;
      
      if (obj == null) {
         // A null target gets a new instance, while a supplied one is filled in place and
         // returned.
         objx1 = XProfile.JiBX_binding_newinstance_2_0(null, (UnmarshallingContext)ictx);
      } else {
         objx1 = (XProfile)obj;
      }
      
      UnmarshallingContext uctx = (UnmarshallingContext)ictx;
      uctx.parsePastStartTag(null, "profile");
      XProfile inst1 = XProfile.JiBX_binding_unmarshal_2_0((XProfile)objx1,uctx);
      // Consumes the profile end tag, so the caller resumes just after the element.
      uctx.parsePastCurrentEndTag(null,"profile");
      return inst1;
   }
   
   public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
      XProfile inst1;
      
      inst1 = (XProfile)obj;
      
      MarshallingContext m = (MarshallingContext)mctx;
      // Opens profile under namespace index 0, declares index 3 with prefix xacct on it, then
      // closes the start tag so content can follow.
      m.startTagNamespaces(0,"profile",new int[]{3},new String[]{"xacct"}).closeStartContent();
      XProfile.JiBX_binding_marshal_2_0((XProfile)inst1,m);
      m.endTag(0,"profile");
   }
   
}
