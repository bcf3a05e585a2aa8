/*
 * Reads and writes an XProfileList as a complete profileList element, owning the element's own
 * tags while XProfileList's static methods handle the content inside. When no instance is passed
 * in, unmarshal gets one from XProfileList's newinstance method. It then passes the start tag,
 * fills the object and requires the matching end tag. marshal writes the start tag, the content
 * and the end tag in that order.
 */
package com.beltelix.xacct.ws;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXProfileList_access1 implements IUnmarshaller, IMarshaller {
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      // True only when the current position is a profileList element with no namespace.
      return ctx.isAt(null, "profileList");
   }

   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      UnmarshallingContext ctx = (UnmarshallingContext)ictx;
      XProfileList newobj = (XProfileList)obj;
      if(newobj == null) {
         newobj = XProfileList.JiBX_binding_newinstance_1_0(newobj, ctx);
      }

      // Must come before the content call, which reads from just after the start tag; the
      // following end-tag step fails if the content leaves the parser elsewhere.
      ctx.parsePastStartTag(null, "profileList");
      newobj = XProfileList.JiBX_binding_unmarshal_1_0(newobj, ctx);
      ctx.parsePastCurrentEndTag(null, "profileList");
      return newobj;
   }

   public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
      MarshallingContext ctx = (MarshallingContext)mctx;
      XProfileList factory = (XProfileList)obj;
      // Writes and closes the start tag with the xacct prefix declared, ready for the child
      // content.
      ctx.startTagNamespaces(0, "profileList", new int[]{3}, new String[]{"xacct"}).closeStartContent();
      XProfileList.JiBX_binding_marshal_1_0(factory, ctx);
      ctx.endTag(0, "profileList");
   }

   public final boolean isExtension(String mapname) {
      byte result;
      // Matches only the exact class name and gives false for any other string.
      if(!mapname.equals("com.beltelix.xacct.ws.XProfileList")) {
         result = 0;
      } else {
         result = 1;
      }

      return result != 0;
   }
}
