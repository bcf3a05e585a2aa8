/*
 * Holds a page of XAccount items together with a total count, and binds both to XML content. The
 * items pass through JiBX_MungeAdapter's static methods, and totalCount is an int child element.
 * The static unmarshal and marshal methods work inside an element the caller has already opened,
 * and they keep this object on the context's object stack while they run. The instance methods
 * unmarshal and marshal instead look up the mapping registered under the class name and pass this
 * object to it.
 */
package com.beltelix.xacct.ws;

import com.beltelix.xacct.JiBX_MungeAdapter;
import com.beltelix.xacct.XAccount;

import java.io.Serializable;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class XAccountList implements Serializable, IUnmarshallable, IMarshallable {
   List<XAccount> items;
   int totalCount;
   /**
    * A bar-delimited list that names one binding factory class.
    */
   public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

   public List<XAccount> getItems() {
      return this.items;
   }

   public void setItems(List<XAccount> items) {
      this.items = items;
   }

   public int getTotalCount() {
      return this.totalCount;
   }

   public void setTotalCount(int totalCount) {
      this.totalCount = totalCount;
   }

   public static XAccountList JiBX_binding_unmarshal_1_0(XAccountList obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      // Index 0 flags the items and index 1 flags totalCount, so each may appear at most once and
      // in either order.
      boolean[] seen = new boolean[2];

      while(true) {
         // Checks whether the items content starts at the current position; when it does not,
         // totalCount is the only other child accepted.
         if(JiBX_MungeAdapter.JiBX_binding_test_1_0(ctx)) {
            if(seen[0]) {
               ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
            }

            seen[0] = true;
            // The current list goes to the adapter's newinstance call, and the adapter's unmarshal
            // fills whatever that call returns.
            obj.setItems(!JiBX_MungeAdapter.JiBX_binding_test_1_0(ctx) ? null
                  : JiBX_MungeAdapter.JiBX_binding_unmarshal_1_1(JiBX_MungeAdapter.JiBX_binding_newinstance_1_0(obj.getItems(), ctx), ctx));
         } else {
            // Any other element or an end tag ends the loop; the object is popped and returned,
            // and the unmatched content is left for the caller.
            if(!ctx.isAt(null, "totalCount")) {
               ctx.popObject();
               return obj;
            }

            if(seen[1]) {
               ctx.throwNameException("Duplicate element ", null, "totalCount");
            }

            seen[1] = true;
            int count = ctx.parseElementInt(null, "totalCount");
            obj.setTotalCount(count);
         }
      }
   }

   public static void JiBX_binding_marshal_1_0(XAccountList obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      List<XAccount> items = obj.getItems();
      // A null list writes nothing, so reading the output back produces no items element for it.
      if(items != null) {
         JiBX_MungeAdapter.JiBX_binding_marshal_1_1(items, ctx);
      }

      int totalCount = obj.getTotalCount();
      // A value of zero is not written. For example, 5 is written as a totalCount element holding
      // 5, but 0 produces no element, so a fresh instance reads 0 back by default while a reused
      // one keeps its earlier value.
      if(totalCount != 0) {
         ctx.element(0, "totalCount", Utility.serializeInt(totalCount));
      }

      ctx.popObject();
   }

   /**
    * Returns the given instance unchanged, or a new empty one when it is null, so an existing
    * object can be reused.
    */
   public static XAccountList JiBX_binding_newinstance_1_0(XAccountList inst, UnmarshallingContext ctx) throws JiBXException {
      if(inst == null) {
         inst = new XAccountList();
      }

      return inst;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // Hands this object to the unmarshaller registered under the class name, which then fills
      // this instance.
      ctx.getUnmarshaller("com.beltelix.xacct.ws.XAccountList").unmarshal(this, ctx);
   }

   @Override
   public String JiBX_getName() {
      return "com.beltelix.xacct.ws.XAccountList";
   }

   public String JiBX_className() {
      return "com.beltelix.xacct.ws.XAccountList";
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException {
      // Looks up the marshaller registered under the class name and passes this object to it to be
      // written.
      ctx.getMarshaller("com.beltelix.xacct.ws.XAccountList").marshal(this, ctx);
   }

   /**
    * True when either child starts at the current position, which lets a caller tell whether any
    * XAccountList content is present.
    */
   public static boolean JiBX_binding_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      return JiBX_MungeAdapter.JiBX_binding_test_1_0(ctx) || ctx.isAt(null, "totalCount");
   }
}
