/*
 * Carries an error code, a message and optional stack trace text, and binds them to three optional
 * child elements named code, message and trace. The constructors fill the fields directly and turn
 * a Throwable into its printed stack trace. The static unmarshal and marshal methods read and
 * write the fields inside an element the caller has opened. The instance methods go through the
 * mapping registered under the class name.
 */
package com.beltelix.xacct.ws;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class XError implements IUnmarshallable, IMarshallable {
   /**
    * Error category; the two-argument constructor sets it to SERVER_ERROR.
    */
   String code;
   String message;
   /**
    * Printed stack trace text, or null when no Throwable was given; getStrace returns it.
    */
   String trace;
   public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

   /**
    * Leaves every field null; the binding's newinstance method uses this constructor before the
    * fields are read.
    */
   public XError() {
   }

   public XError(String message, Throwable th) {
      this("SERVER_ERROR", message, th);
   }

   public XError(String code, String message, Throwable th) {
      this.code = code;
      this.message = message;
      // Stays null for a null Throwable, so the marshal step leaves out the trace element.
      this.trace = th != null?printTrace(th):null;
   }

   public String getCode() {
      return this.code;
   }

   public String getMessage() {
      return this.message;
   }

   public String getStrace() {
      return this.trace;
   }

   /**
    * Prints the stack trace into a memory buffer. The flush runs before toString so that every
    * byte is in the buffer when it is read, and the bytes are decoded with the platform's default
    * charset.
    */
   static String printTrace(Throwable th) {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream pStream = new PrintStream(baos);
      th.printStackTrace(pStream);
      pStream.flush();
      String str = baos.toString();
      pStream.close();
      return str;
   }

   /**
    * Returns the supplied instance, or a new one with every field null when none is given.
    */
   public static XError JiBX_binding_newinstance_1_0(XError inst, UnmarshallingContext ctx) throws JiBXException {
      if(inst == null) {
         inst = new XError();
      }

      return inst;
   }

   public static XError JiBX_binding_unmarshal_1_0(XError obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      // Index 0 tracks code, 1 tracks message and 2 tracks trace; a second occurrence of any of
      // them raises a name exception.
      boolean[] seen = new boolean[3];

      // The children may come in any order, and any field missing from the input keeps the value
      // the instance already had.
      while(true) {
         if(ctx.isAt(null, "code")) {
            if(seen[0]) {
               ctx.throwNameException("Duplicate element ", null, "code");
            }

            seen[0] = true;
            obj.code = ctx.parseElementText(null, "code");
         } else if(ctx.isAt(null, "message")) {
            if(seen[1]) {
               ctx.throwNameException("Duplicate element ", null, "message");
            }

            seen[1] = true;
            obj.message = ctx.parseElementText(null, "message");
         } else {
            // Any other element or an end tag ends the loop, and the object is popped from the
            // context stack before it is returned.
            if(!ctx.isAt(null, "trace")) {
               ctx.popObject();
               return obj;
            }

            if(seen[2]) {
               ctx.throwNameException("Duplicate element ", null, "trace");
            }

            seen[2] = true;
            obj.trace = ctx.parseElementText(null, "trace");
         }
      }
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // Hands this object to the unmarshaller registered under the class name, so the content is
      // read into this instance.
      ctx.getUnmarshaller("com.beltelix.xacct.ws.XError").unmarshal(this, ctx);
   }

   @Override
   public String JiBX_getName() {
      return "com.beltelix.xacct.ws.XError";
   }

   public String JiBX_className() {
      return "com.beltelix.xacct.ws.XError";
   }

   public static void JiBX_binding_marshal_1_0(XError obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Null fields are skipped, so a null reads back as an absent element and stays null.
      if(obj.code != null) {
         ctx.element(0, "code", obj.code);
      }

      if(obj.message != null) {
         ctx.element(0, "message", obj.message);
      }

      if(obj.trace != null) {
         ctx.element(0, "trace", obj.trace);
      }

      ctx.popObject();
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException {
      // Passes this object to the marshaller registered under the class name, which writes it out.
      ctx.getMarshaller("com.beltelix.xacct.ws.XError").marshal(this, ctx);
   }
}
