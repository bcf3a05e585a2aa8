/*
 * Carries the common id, the creation and update times and an ordered map of extra properties, and
 * marshals and unmarshals them with JiBX. Marshalling writes id, createdAt, updatedAt and then the
 * map, and skips any of them that is null. Unmarshalling accepts those four in any order, each at
 * most once, and stops at the first element it does not recognize, so the caller can go on with
 * its own content. The test method lets a caller check whether the current element starts this
 * content.
 */
package com.beltelix.xacct;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds the id, the timestamps and the extra properties shared by the data objects. The
 * subclasses read and write these fields inline; the static JiBX_binding_* methods below do the
 * same for the abstract XDataObject mapping.
 */
public class XDataObject implements Serializable {
  private static final long serialVersionUID = 1L;

  String id;
  Date createdAt, updatedAt;

  /**
   * Starts as an empty LinkedHashMap, so entries keep the order they were put in. setProperties
   * may replace it with any map, including null, and marshalling then skips it.
   */
  Map<String,Object> properties;  // any additional properties

  public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

  public XDataObject() {
    this.properties = new LinkedHashMap<String,Object>();
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public Date getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }
  public void setProperties(Map<String, Object> properties) {
    this.properties = properties;
  }

  public static void JiBX_binding_marshal_1_0(XDataObject obj, MarshallingContext ctx)
      throws JiBXException {
    // The object is pushed before the writes and popped after them, so the context's object stack
    // is balanced when this returns.
    ctx.pushObject(obj);
    if (obj.id != null) {
      ctx.element(0, "id", obj.id);
    }
    if (obj.createdAt != null) {
      // JiBX's Utility writes dates as xsd:dateTime text in UTC.
      ctx.element(0, "createdAt", Utility.serializeDateTime(obj.createdAt));
    }
    if (obj.updatedAt != null) {
      ctx.element(0, "updatedAt", Utility.serializeDateTime(obj.updatedAt));
    }
    if (obj.properties != null) {
      // The map goes through the marshaller that the binding registers for java.util.Map, looked
      // up by that name on each call.
      ctx.getMarshaller("java.util.Map").marshal(obj.properties, ctx);
    }
    ctx.popObject();
  }

  public static XDataObject JiBX_binding_newinstance_1_0(XDataObject obj, UnmarshallingContext ctx)
      throws JiBXException {
    // A caller that already holds an instance gets it back unchanged. Only a null argument creates
    // a new one.
    if (obj == null) {
      obj = new XDataObject();
    }
    return obj;
  }

  public static XDataObject JiBX_binding_unmarshal_1_0(XDataObject obj,
      UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(obj);
    boolean idFound = false;
    boolean createdAtFound = false;
    boolean updatedAtFound = false;
    boolean metaFound = false;
    // Each pass consumes one recognized element, and a flag per element makes a second occurrence
    // fail. For example, the sequence id, createdAt, id throws on the second id.
    for (;;) {
      if (ctx.isAt(null, "id")) {
        if (idFound) {
          ctx.throwNameException("Duplicate element ", null, "id");
        }
        idFound = true;
        obj.id = ctx.parseElementText(null, "id");
      }
      else if (ctx.isAt(null, "createdAt")) {
        if (createdAtFound) {
          ctx.throwNameException("Duplicate element ", null, "createdAt");
        }
        String createdAtText;
        createdAtFound = true;
        createdAtText = ctx.parseElementText(null, "createdAt");
        // A null text leaves createdAt null instead of being passed to the date parser.
        obj.createdAt = (createdAtText==null ?
          null : Utility.deserializeDateTime(createdAtText));
      }
      else if (ctx.isAt(null, "updatedAt")) {
        if (updatedAtFound) {
          ctx.throwNameException("Duplicate element ", null, "updatedAt");
        }
        String updatedAtText;
        updatedAtFound = true;
        updatedAtText = ctx.parseElementText(null, "updatedAt");
        obj.updatedAt = (updatedAtText==null ?
          null : Utility.deserializeDateTime(updatedAtText));
      }
      else if (ctx.getUnmarshaller("java.util.Map").isPresent(ctx)) {
        if (metaFound) {
          // The duplicate check reports the map under the name meta, whatever element the map
          // unmarshaller matched.
          ctx.throwNameException("Duplicate element ", null, "meta");
        }
        metaFound = true;
        // The existing map is passed in, so the unmarshaller can fill it instead of creating one.
        obj.properties = (Map)ctx.getUnmarshaller("java.util.Map")
          .unmarshal(obj.properties, ctx);
      }
      else {
        // Any other element ends this content and is left unread for the caller.
        break;
      }
    }
    ctx.popObject();
    return obj;
  }

  public static boolean JiBX_binding_test_1_0(UnmarshallingContext ctx)
      throws JiBXException {
    // Makes the same four checks as the loop above, without consuming anything.
    return ctx.isAt(null, "id") || ctx.isAt(null, "createdAt") ||
      ctx.isAt(null, "updatedAt") ||
      ctx.getUnmarshaller("java.util.Map").isPresent(ctx);
  }

}
