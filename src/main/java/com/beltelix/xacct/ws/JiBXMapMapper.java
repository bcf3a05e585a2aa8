/*
 * Converts a Map<String, Object> to and from XML, writing each entry as an entry element with a
 * key attribute and one child element tagged string, integer, float, date, datetime, list or map.
 * marshal and unmarshal handle the outer element and pass the contents to recursive helpers. On
 * the write side, marshalObject picks the tag from the value's class; on the read side,
 * unmarshalObject picks the Java type from the tag name. The read helpers share one parser cursor,
 * and each leaves it on the end tag of what it consumed so the caller can step to the next
 * sibling. Maps come back as LinkedHashMap in document order and lists as ArrayList.
 */
package com.beltelix.xacct.ws;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jibx.runtime.IAliasable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBXMapMapper
    implements IMarshaller, IUnmarshaller, IAliasable
{

    // parser event codes as returned by UnmarshallingContext
    private static final int START_TAG = 2;
    private static final int END_TAG = 3;

    /**
     * Uses no namespace, namespace index 0 and the element name hashmap for the outer tag.
     */
    public JiBXMapMapper()
    {
        m_uri = null;
        m_index = 0;
        m_name = "hashmap";
    }

    /**
     * Lets a binding set the outer element's namespace URI, namespace index and name: isPresent
     * tests the URI and name, while marshal writes the index and name.
     */
    public JiBXMapMapper(String uri, int index, String name)
    {
        m_uri = uri;
        m_index = index;
        m_name = name;
    }

    public boolean isPresent(IUnmarshallingContext ctx)
        throws JiBXException
    {
        // True only when the cursor is on a start tag with this namespace and name.
        return ctx.isAt(m_uri, m_name) && ctx.isStart();
    }

    public boolean isExtension(String mapname)
    {
        // No other mapping name counts as an extension of this one.
        return false;
    }

    public Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Map<String, Object> map = (Map<String, Object>)obj;
        // If the current event is already an end tag, there are no entries: the supplied map is
        // returned unchanged, or a new empty map if none was given. Otherwise the supplied map is
        // ignored and a new one is built.
        if(ctx.currentEvent() == END_TAG)
        {
            if(map == null)
                map = new LinkedHashMap<String, Object>();
        } else
        {
            // Moves off the outer start tag so unmarshalMap starts at the first entry or at the
            // outer end tag.
            ctx.next();
            map = unmarshalMap(ctx);
        }
        // Both branches leave the outer end tag as the current event, and this step moves past it.
        ctx.next();
        return map;
    }

    /**
     * Reads one typed value element and returns it with the cursor on that element's end tag. It
     * returns null without moving if an end tag comes first, meaning the enclosing entry or item
     * is empty.
     */
    private Object unmarshalObject(UnmarshallingContext ctx)
        throws JiBXException
    {
        int event = ctx.currentEvent();
        // Text events, such as whitespace between tags, are skipped to reach the next tag.
        if(event != START_TAG && event != END_TAG)
            event = ctx.toTag();
        if(event == END_TAG)
            return null;
        String name = ctx.getName();
        event = ctx.next();
        Object rslt;
        // An end tag straight after a string start tag gives an empty string, not null. For the
        // other scalars, <integer>42</integer> yields Long 42 and <float>1.5</float> yields Double
        // 1.5, whatever Number type was written. An unknown tag name raises JiBXException.
        if(name.equals("string"))
            if(event == END_TAG)
                return "";
            else
                rslt = ctx.getText();
        else
        if(name.equals("integer"))
            rslt = Long.parseLong(ctx.getText());
        else
        if(name.equals("float"))
            rslt = Double.parseDouble(ctx.getText());
        else
        if(name.equals("date"))
            rslt = Utility.deserializeSqlDate(ctx.getText());
        else
        if(name.equals("datetime"))
            rslt = Utility.deserializeDateTime(ctx.getText());
        else
        if(name.equals("list"))
            return unmarshalList(ctx);
        else
        if(name.equals("map"))
            return unmarshalMap(ctx);
        else
            throw new JiBXException("unknown type: " + name);
        if(rslt == null)
            return null;
        // From the text event, next reaches the value element's end tag and toTag stays on it,
        // which is where the callers expect the cursor.
        ctx.next();
        ctx.toTag();
        return rslt;
    }

    /**
     * Reads entry elements in document order until the end tag of the enclosing element; it may
     * start on any event because text is skipped first.
     */
    private Map<String, Object> unmarshalMap(UnmarshallingContext ctx)
        throws JiBXException
    {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        
        int event = ctx.currentEvent();
        while(true)
        {
            if(event != START_TAG && event != END_TAG)
            {
                event = ctx.next();
                event = ctx.toTag();
            }
            if(event == END_TAG)
                return map;
            // This check runs only when assertions are enabled; with them off, any element here is
            // read as an entry.
            assert(ctx.getName().equals("entry"));
            String key = ctx.attributeText("", "key");
            // Moves into the entry. An end tag here means the entry has no value element, so
            // nothing is read and the key is not added to the map.
            event = ctx.next();
            event = ctx.toTag();
            if(event != END_TAG)
            {
                Object value = unmarshalObject(ctx);
                // unmarshalObject leaves the cursor on the value's end tag; the steps below move
                // on to the entry's own end tag unless the event is -1.
                event = ctx.currentEvent();
                if(event != -1)
                {
                    event = ctx.next();
                    event = ctx.toTag();
                }
                // A repeated key replaces the earlier value but keeps the key's first position, as
                // LinkedHashMap does.
                map.put(key, value);
            }
            // Steps past the entry's end tag to the next entry or to the enclosing end tag.
            if(event != -1)
            {
                event = ctx.next();
                event = ctx.toTag();
            }
        }
    }

    /**
     * Walks item elements the same way unmarshalMap walks entries, but an empty item adds null.
     * For example, three items with the middle one empty give [a, null, c].
     */
    private Object unmarshalList(UnmarshallingContext ctx)
        throws JiBXException
    {
        List<Object> list = new ArrayList<Object>();
        int event = ctx.currentEvent();
        while(true)
        {
            if(event != START_TAG && event != END_TAG)
            {
                event = ctx.next();
                event = ctx.toTag();
            }
            if(event == END_TAG)
                return list;
            assert(ctx.getName().equals("item"));
            event = ctx.next();
            event = ctx.toTag();
            if(event != END_TAG)
            {
                // Saves the value element's name so the end tag reached after unmarshalObject can
                // be checked against it.
                String closetag = ctx.getName();
                Object value = unmarshalObject(ctx);
                event = ctx.currentEvent();
                if(event != -1)
                {
                    // Any event other than the value's own end tag raises JiBXException naming the
                    // expected tag, the found tag and the event code.
                    if(event != END_TAG || !ctx.getName().equals(closetag))
                        throw new JiBXException("expecting close tag of " + closetag + " but found " + ctx.getName() + ":" + event);
                    event = ctx.next();
                    event = ctx.toTag();
                }
                list.add(value);
            } else
            {
                list.add(null);
            }
            if(event != -1)
            {
                event = ctx.next();
                event = ctx.toTag();
            }
        }
    }

    public void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        Map<String, Object> map = (Map<String, Object>)obj;
        // The outer tag uses m_index and m_name; the entries are written between its start and end
        // tags.
        ctx.startTag(m_index, m_name);
        marshalMap(map, ctx);
        ctx.endTag(m_index, m_name);
    }

    private void marshalMap(Map<String, Object> map, MarshallingContext ctx)
        throws JiBXException
    {
        // The for-update closes each entry after its value is written, so every entry is closed
        // even when its value writes nothing.
        for(Iterator<Map.Entry<String, Object>> i = map.entrySet().iterator(); i.hasNext(); ctx.endTag(m_index, "entry"))
        {
            Map.Entry<String, Object>entry = i.next();
            ctx.startTagAttributes(m_index, "entry");
            // The key is cast to String and written as the key attribute in no namespace.
            ctx.attribute(0, "key", (String)entry.getKey());
            // Closes the start tag after the attribute so the value element can follow as content.
            ctx.closeStartContent();
            Object value = entry.getValue();
            marshalObject(value, ctx);
        }
    }

    /**
     * Each element becomes an item holding one typed value. A null element leaves the item empty,
     * which unmarshalList reads back as null.
     */
    private void marshalList(List<Object> list, MarshallingContext ctx)
        throws JiBXException
    {
        Object object;
        for(Iterator<Object> i = list.iterator(); i.hasNext(); ctx.endTag(m_index, "item"))
        {
            object = i.next();
            ctx.startTag(m_index, "item");
            marshalObject(object, ctx);
        }
    }
    /**
     * Writes nothing for null. A null map value therefore leaves its entry empty and is left out
     * on read, while a null list element still comes back as null. Type tags always use namespace
     * index 0.
     */
    private void marshalObject(Object obj, MarshallingContext ctx)
        throws JiBXException
    {
        if(obj != null)
        {
            if(obj instanceof Map)
            {
                ctx.startTag(0, "map");
                Map<String, Object> map = (Map)obj;
                marshalMap(map, ctx);
                ctx.endTag(0, "map");
            } else
            if(obj instanceof List)
            {
                ctx.startTag(0, "list");
                List<Object> list = (List)obj;
                marshalList(list, ctx);
                ctx.endTag(0, "list");
            } else
            if(obj instanceof Date)
            {
                // This test must stay ahead of the java.util.Date test, because java.sql.Date
                // extends java.util.Date and would otherwise be written as datetime.
                ctx.startTag(0, "date");
                Date date = (Date)obj;
                String str = Utility.serializeSqlDate(date);
                ctx.content(str);
                ctx.endTag(0, "date");
            } else
            if(obj instanceof java.util.Date)
            {
                // Any other java.util.Date, including subclasses such as java.sql.Timestamp, is
                // written as datetime and read back through Utility.deserializeDateTime.
                ctx.startTag(0, "datetime");
                java.util.Date date = (java.util.Date)obj;
                String str = Utility.serializeDateTime(date);
                ctx.content(str);
                ctx.endTag(0, "datetime");
            } else
            if(obj instanceof Number)
            {
                Number number = (Number)obj;
                String str;
                // Float, Double and BigDecimal are written as float. Every other Number goes
                // through longValue.
                if((obj instanceof Float) || (obj instanceof Double) || (obj instanceof BigDecimal))
                {
                    ctx.startTag(0, "float");
                    // For example, a BigDecimal of 0.1 is written through doubleValue and comes
                    // back as Double 0.1; digits beyond double precision are lost.
                    str = Utility.serializeDouble(number.doubleValue());
                    ctx.content(str);
                    ctx.endTag(0, "float");
                } else
                {
                    ctx.startTag(0, "integer");
                    // An Integer or Short of 7 is written as 7 and read back as Long 7; a
                    // BigInteger outside the long range keeps only its low 64 bits.
                    str = Utility.serializeLong(number.longValue());
                    ctx.content(str);
                    ctx.endTag(0, "integer");
                }
            } else
            {
                ctx.startTag(0, "string");
                // Any other value, such as a String, Boolean or Character, is written via toString
                // and read back as a String; for example, Boolean true returns "true".
                ctx.content(obj.toString());
                ctx.endTag(0, "string");
            }
        }
    }

    /**
     * Namespace URI tested by isPresent; it is not used when writing.
     */
    private String m_uri;
    /**
     * Namespace index for the outer, entry and item tags.
     */
    private int m_index;
    /**
     * Local name of the outer element.
     */
    private String m_name;
}
