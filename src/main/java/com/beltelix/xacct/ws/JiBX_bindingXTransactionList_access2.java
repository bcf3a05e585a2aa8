/*
 * Handles XTransactionList content under a mapping with no element name, reading and writing only
 * inside an element the caller has opened. unmarshal requires an instance from the caller and
 * hands it to XTransactionList's static unmarshal after moving the parser forward. marshal closes
 * the caller's start tag and writes the content, and the caller writes the end tag.
 */
package com.beltelix.xacct.ws;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingXTransactionList_access2 implements IUnmarshaller, IMarshaller {
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      // Always true, since no element name is tied to this mapping.
      boolean bool = true;
      return bool;
   }

   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      UnmarshallingContext ctx = (UnmarshallingContext)ictx;
      XTransactionList this1 = (XTransactionList)obj;
      // A null instance cannot be filled, so it is rejected with a JiBXException.
      if(this1 == null) {
         throw new JiBXException("Abstract mapping requires instance to be supplied for class com.beltelix.xacct.ws.XTransactionList");
      } else {
         // Moves the parser past the current event before the content is read.
         ctx.next();
         XTransactionList result = XTransactionList.JiBX_binding_unmarshal_1_0(this1, ctx);
         return result;
      }
   }

   public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
      MarshallingContext ctx = (MarshallingContext)mctx;
      XTransactionList thisclz = (XTransactionList)obj;
      // Finishes the caller's open start tag before the content is written.
      ctx.closeStartContent();
      XTransactionList.JiBX_binding_marshal_1_0(thisclz, ctx);
   }

   public final boolean isExtension(String mapname) {
      byte result;
      // Gives true only for this one qualified mapping name.
      if(!mapname.equals("{https://www.mobivi.vn/xacct/}:XTransactionList")) {
         result = 0;
      } else {
         result = 1;
      }

      return result != 0;
   }
}
