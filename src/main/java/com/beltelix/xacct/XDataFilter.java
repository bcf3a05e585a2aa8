/*
 * XDataFilter carries generic search criteria: a free-text query, an open map of extra properties,
 * and a page number and size. It maps these to and from XML through static marshal, unmarshal and
 * test methods, which XAccountFilter calls for its base part. A new filter starts on page 1 with
 * 20 entries per page and an empty map.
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

public class XDataFilter implements Serializable {
  String query;
  Date fromDate, toDate;

  Map<String,Object> properties;  // any additional properties
  int pageNumber, pageSize;

  public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

  public XDataFilter() {
    // LinkedHashMap keeps the keys in insertion order.
    this.properties = new LinkedHashMap<String,Object>();
    this.pageNumber = 1;
    this.pageSize = 20;
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }
  public void setProperties(Map<String, Object> properties) {
    this.properties = properties;
  }

  /**
   * The cast is unchecked and T is inferred from the caller, so a value of the wrong type shows up
   * as a ClassCastException where the result is assigned. A null map or a missing key gives null.
   */
  @SuppressWarnings("unchecked")
  public <T> T getProperty(String key) {
    return properties==null ? null : (T)properties.get(key);
  }
  /**
   * A null value deletes the key instead of storing null, so getProperty returns null both for an
   * unset key and after setting null.
   */
  public void setProperty(String key, Object value) {
    if (value==null)
      properties.remove(key);
    else
      properties.put(key, value);
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public static void JiBX_binding_marshal_1_0(XDataFilter obj, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(obj);
    if (obj.getQuery() != null) {
      ctx.element(0, "query", obj.getQuery());
    }
    if (obj.properties != null) {
      ctx.getMarshaller("java.util.Map5").marshal(obj.properties, ctx);
    }
    int pageNumber = obj.getPageNumber();
    // Zero page values are not written. Reading the XML back into a new instance therefore gives
    // the constructor defaults: a pageSize of 0 returns as 20.
    if (pageNumber != 0) {
      ctx.element(0, "pageNumber", Utility.serializeInt(pageNumber));
    }
    int pageSize = obj.getPageSize();
    if (pageSize != 0) {
      ctx.element(0, "pageSize", Utility.serializeInt(pageSize));
    }
    ctx.popObject();
  }

  public static XDataFilter JiBX_binding_newinstance_1_0(XDataFilter obj, UnmarshallingContext ctx)
      throws JiBXException {
    if (obj == null) {
      obj = new XDataFilter();
    }
    return obj;
  }

  public static XDataFilter JiBX_binding_unmarshal_1_0(XDataFilter obj,
      UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(obj);
    boolean queryFound = false;
    boolean metaFound = false;
    boolean pageNumberFound = false;
    boolean pageSizeFound = false;
    for (;;) {
      if (ctx.isAt(null, "query")) {
        if (queryFound) {
          ctx.throwNameException("Duplicate element ", null, "query");
        }
        queryFound = true;
        obj.setQuery(ctx.parseElementText(null, "query"));
      }
      else if (ctx.getUnmarshaller("java.util.Map5").isPresent(ctx)) {
        if (metaFound) {
          ctx.throwNameException("Duplicate element ", null, "meta");
        }
        Map meta;
        metaFound = true;
        // The current properties map is passed as the target, and whatever map comes back replaces
        // properties.
        meta = (!ctx.getUnmarshaller("java.util.Map5").isPresent(ctx) ?
          null : (Map)ctx.getUnmarshaller("java.util.Map5").unmarshal(obj.properties, ctx));
        obj.properties = meta;
      }
      else if (ctx.isAt(null, "pageNumber")) {
        if (pageNumberFound) {
          ctx.throwNameException("Duplicate element ", null, "pageNumber");
        }
        pageNumberFound = true;
        // parseElementInt raises a JiBXException on text that is not an integer. Values are not
        // range checked, so zero or negative page numbers are accepted.
        obj.setPageNumber(ctx.parseElementInt(null, "pageNumber"));
      }
      else if (ctx.isAt(null, "pageSize")) {
        if (pageSizeFound) {
          ctx.throwNameException("Duplicate element ", null, "pageSize");
        }
        pageSizeFound = true;
        obj.setPageSize(ctx.parseElementInt(null, "pageSize"));
      }
      else {
        break;
      }
    }
    ctx.popObject();
    return obj;
  }

  /**
   * XAccountFilter calls this to detect the start of the base block. It mirrors the unmarshal
   * branches, so the two must change together.
   */
  public static boolean JiBX_binding_test_1_0(UnmarshallingContext ctx)
      throws JiBXException {
    return ctx.isAt(null, "query") || ctx.getUnmarshaller("java.util.Map5").isPresent(ctx) ||
      ctx.isAt(null, "pageNumber") || ctx.isAt(null, "pageSize");
  }

}
