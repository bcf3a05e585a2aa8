/*
 * Reads and writes an XPeriodList as a whole periodList element. This class owns the element's
 * start and end tags, and XPeriodList's static binding methods handle the content between them.
 * unmarshal creates an instance only when none is supplied, steps past the start tag, fills the
 * content and then consumes the matching end tag; marshal writes the same three parts in the same
 * order.
 */
package com.beltelix.xacct.ws;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXPeriodList_access3 implements IUnmarshaller, IMarshaller {
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      // True only when the parser is positioned on a periodList element with no namespace.
      return ctx.isAt(null, "periodList");
   }

   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      UnmarshallingContext ctx = (UnmarshallingContext)ictx;
      XPeriodList newobj = (XPeriodList)obj;
      if(newobj == null) {
         newobj = XPeriodList.JiBX_binding_newinstance_1_0(newobj, ctx);
      }

      // The content call expects to begin after the start tag, so this step must come first; the
      // end tag must then close this same element.
      ctx.parsePastStartTag(null, "periodList");
      newobj = XPeriodList.JiBX_binding_unmarshal_1_0(newobj, ctx);
      ctx.parsePastCurrentEndTag(null, "periodList");
      return newobj;
   }

   public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
      MarshallingContext ctx = (MarshallingContext)mctx;
      XPeriodList factory = (XPeriodList)obj;
      // Opens the start tag, declares the xacct prefix on it, and closes it so that the content
      // call can append child elements.
      ctx.startTagNamespaces(0, "periodList", new int[]{3}, new String[]{"xacct"}).closeStartContent();
      XPeriodList.JiBX_binding_marshal_1_0(factory, ctx);
      ctx.endTag(0, "periodList");
   }

   public final boolean isExtension(String mapname) {
      byte result;
      // Gives true only for this exact class name; any other mapping name gives false.
      if(!mapname.equals("com.beltelix.xacct.ws.XPeriodList")) {
         result = 0;
      } else {
         result = 1;
      }

      return result != 0;
   }
}
