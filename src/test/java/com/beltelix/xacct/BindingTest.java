/*
 * Checks the JiBX binding in three ways. Every bound type, filled with ids, timestamps, paging and
 * a meta map holding each supported kind of value, is marshalled and read back; an unknown status
 * and a repeated element are refused; and a decimal and a date in the meta map come back with
 * their values. The helpers stamped and filled put the same meta map on every object, so each type
 * also exercises the map binding. assertDeepEquals walks the project's classes by reflection, so a
 * field the binding drops shows up by name in the failure message.
 */
package com.beltelix.xacct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.beltelix.xacct.ws.XAccountList;
import com.beltelix.xacct.ws.XError;
import com.beltelix.xacct.ws.XPeriodList;
import com.beltelix.xacct.ws.XProfileList;
import com.beltelix.xacct.ws.XTransactionList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.JiBXException;
import org.junit.Test;

/**
 * Every bound type, with its meta map, marshals and reads back through the binding.
 */
public class BindingTest {

  @Test
  public void everyBoundTypeReadsBackEqual() throws Exception {
    // filled sets the query, paging and meta map, and the setters below add each filter's own
    // fields.
    XProfileFilter profileFilter = filled(new XProfileFilter());
    profileFilter.setName("Alice");
    profileFilter.setId("p1");
    profileFilter.setAccountType("wallet");
    profileFilter.setParentId("p0");
    XAccountFilter accountFilter = filled(new XAccountFilter());
    accountFilter.setType("wallet");
    accountFilter.setId("a1");
    accountFilter.setParentId("a0");
    accountFilter.setStatus(XAccount.Status.blocked);
    XTransactionFilter transFilter = filled(new XTransactionFilter());
    transFilter.setId("t1");
    transFilter.setAccountId("a1");
    transFilter.setPeriodId("r1");
    transFilter.setType("transfer");
    transFilter.setStatus(XTransaction.Status.authorized);
    XPeriodFilter periodFilter = filled(new XPeriodFilter());
    periodFilter.setId("r1");
    periodFilter.setAccountId("a1");
    XProfileList profiles = new XProfileList();
    // Two items instead of one, so both the count and the order of the items must survive.
    profiles.setItems(Arrays.asList(profile(), profile()));
    profiles.setTotalCount(7);
    XAccountList accounts = new XAccountList();
    accounts.setItems(Arrays.asList(account()));
    accounts.setTotalCount(3);
    XTransactionList transactions = new XTransactionList();
    transactions.setItems(Arrays.asList(transaction()));
    transactions.setTotalCount(1);
    XPeriodList periods = new XPeriodList();
    periods.setItems(Arrays.asList(period()));
    periods.setTotalCount(2);

    // XError is built with a cause, so the error binding is checked along with the data types and
    // lists.
    Object[] all = { profile(), account(), transaction(), period(), statement(), profileFilter,
      accountFilter, transFilter, periodFilter, profiles, accounts, transactions, periods,
      new XError("NOT_FOUND", "no such account", new IllegalStateException("boom")) };
    for (Object original : all) {
      // Each object's factory is looked up from its own class.
      IBindingFactory factory = BindingDirectory.getFactory(original.getClass());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      factory.createMarshallingContext().marshalDocument(original, "UTF-8", null, out);
      Object copy = factory.createUnmarshallingContext()
        .unmarshalDocument(new ByteArrayInputStream(out.toByteArray()), null);
      // The class's simple name starts the path shown on failure, for example XAccount.properties.
      assertDeepEquals(original.getClass().getSimpleName(), original, copy);
    }
  }

  @Test
  public void rejectsUnknownStatusAndDuplicateElements() throws Exception {
    try {
      // The status text must match a constant exactly. Active differs from active only in case,
      // and it is refused.
      read("<account><accountId>a1</accountId><status>Active</status></account>");
      fail("unknown status accepted");
    } catch (IllegalArgumentException expected) {
    }
    try {
      read("<profile><name>Alice</name><name>Bob</name></profile>");
      fail("duplicate element accepted");
    } catch (JiBXException expected) {
      // The message is checked so that the failure comes from the duplicate check and not from
      // some other parse error.
      assertTrue(expected.getMessage(), expected.getMessage().startsWith("Duplicate element"));
    }
  }

  @Test
  public void metaDecimalsAndDatesKeepTheirValue() throws Exception {
    TimeZone zone = TimeZone.getDefault();
    // In a zone ahead of UTC, local midnight falls on the day before in UTC, so the check below
    // would see the wrong day if the date were written as a UTC instant.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
    try {
      Map<String, Object> meta = new LinkedHashMap<String, Object>();
      meta.put("amount", new BigDecimal("2.75"));
      meta.put("day", java.sql.Date.valueOf("2026-12-16"));
      XProfile profile = new XProfile();
      profile.setProperties(meta);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      BindingDirectory.getFactory(XProfile.class).createMarshallingContext()
        .marshalDocument(profile, "UTF-8", null, out);
      String xml = out.toString("UTF-8");
      // A java.sql.Date is written as a plain date element that holds the local day.
      assertTrue(xml, xml.contains("<date>2026-12-16</date>"));
      Map<String, Object> copy = ((XProfile) read(xml)).getProperties();
      // The boxed 2.75 is a Double, so this also requires the decimal to come back as a Double and
      // not as a BigDecimal.
      assertEquals(2.75, copy.get("amount"));
      assertEquals(meta.get("day"), copy.get("day"));
    } finally {
      // Restores the zone so that later tests in the same JVM run with the usual default.
      TimeZone.setDefault(zone);
    }
  }

  private static Object read(String xml) throws JiBXException {
    // The XAccount factory is used for every document, profile documents included, and
    // unmarshalDocument picks the type from the root element.
    return BindingDirectory.getFactory(XAccount.class).createUnmarshallingContext()
      .unmarshalDocument(new StringReader(xml));
  }

  /**
   * Holds one of each kind of value the map binding handles: text with XML special characters, a
   * Long, a Double, a day, an instant with milliseconds, a nested list and a nested map.
   */
  private static Map<String, Object> meta() {
    Map<String, Object> nested = new LinkedHashMap<String, Object>();
    nested.put("k", "v");
    nested.put("n", Collections.singletonList(1L));
    Map<String, Object> meta = new LinkedHashMap<String, Object>();
    meta.put("string", "text & <more>");
    meta.put("integer", 42L);
    meta.put("float", 2.5);
    meta.put("date", java.sql.Date.valueOf("2023-11-15"));
    meta.put("datetime", new Date(1700000000123L));
    meta.put("list", Arrays.asList("a", 7L, Arrays.asList("b")));
    meta.put("map", nested);
    return meta;
  }

  /**
   * Sets the XDataObject fields that every bound data type inherits, with an id that differs per
   * class.
   */
  private static <T extends XDataObject> T stamped(T obj) {
    obj.setId("id-" + obj.getClass().getSimpleName());
    obj.setCreatedAt(new Date(1600000000000L));
    obj.setUpdatedAt(new Date(1600000001000L));
    obj.setProperties(meta());
    return obj;
  }

  private static <T extends XDataFilter> T filled(T filter) {
    // Sets the XDataFilter fields that every filter inherits, with page 3 of size 15, so paging is
    // checked along with the query and meta map.
    filter.setQuery("q");
    filter.setProperties(meta());
    filter.setPageNumber(3);
    filter.setPageSize(15);
    return filter;
  }

  private static XProfile profile() {
    XProfile p = stamped(new XProfile());
    p.setProfileId("p1");
    p.setName("Alice");
    p.setDescription("first");
    p.setParentId("p0");
    return p;
  }

  private static XAccount account() {
    XAccount a = stamped(new XAccount());
    a.setAccountId("a1");
    a.setParentId("a0");
    a.setType("wallet");
    a.setStatus(XAccount.Status.active);
    a.setProfileId("p1");
    a.setPeriodId("r1");
    a.setBalRunning(10.5);
    a.setBalSettled(-3.25);
    return a;
  }

  private static XTransaction transaction() {
    XTransaction t = stamped(new XTransaction());
    t.setXtransId("t1");
    t.setType("transfer");
    t.setDescription("rent");
    t.setCrAcctId("a1");
    t.setDrAcctId("a2");
    t.setCrStmtId("s1");
    t.setDrStmtId("s2");
    t.setParentId("t0");
    t.setAmount(99.99);
    t.setStatus(XTransaction.Status.complete);
    return t;
  }

  private static XPeriod period() {
    XPeriod r = stamped(new XPeriod());
    r.setPeriodId("r1");
    r.setAccountId("a1");
    r.setBeginTime(new Date(1500000000000L));
    r.setEndTime(new Date(1500000600000L));
    r.setBeginBalSettled(1);
    r.setBeginBalRunning(2);
    r.setEndBalSettled(3);
    r.setEndBalRunning(4);
    return r;
  }

  private static XStatement statement() {
    XStatement s = stamped(new XStatement());
    s.setStmtId("s1");
    s.setAccountId("a1");
    s.setPeriodId("r1");
    s.setTransactionId("t1");
    s.setBalRunning(5);
    s.setBalSettled(6);
    s.setFinalized(true);
    return s;
  }

  /**
   * Compares the project's objects field by field, and everything else by equals.
   */
  private static void assertDeepEquals(String where, Object expected, Object actual)
      throws IllegalAccessException {
    // Lists are compared item by item, so a project object inside a list is also compared field by
    // field.
    if (expected instanceof List) {
      List<?> e = (List<?>) expected, a = (List<?>) actual;
      assertEquals(where, e.size(), a.size());
      for (int i = 0; i < e.size(); i++) {
        assertDeepEquals(where + "[" + i + "]", e.get(i), a.get(i));
      }
    } else if (expected != null && !(expected instanceof Enum)
        && expected.getClass().getName().startsWith("com.beltelix.")) {
      assertEquals(where, expected.getClass(), actual.getClass());
      for (Class<?> c = expected.getClass(); c != Object.class; c = c.getSuperclass()) {
        for (Field f : c.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers())) {
            // Needed because the fields may be private or package-private.
            f.setAccessible(true);
            assertDeepEquals(where + "." + f.getName(), f.get(expected), f.get(actual));
          }
        }
      }
    } else {
      assertEquals(where, expected, actual);
    }
  }
}
