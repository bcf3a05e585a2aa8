package com.beltelix.xacct.standin;

import com.beltelix.xacct.JiBX_bindingFactory;
import com.beltelix.xacct.XAccount;
import com.beltelix.xacct.XAccountFilter;
import com.beltelix.xacct.XDataFilter;
import com.beltelix.xacct.XDataObject;
import com.beltelix.xacct.XPeriod;
import com.beltelix.xacct.XPeriodFilter;
import com.beltelix.xacct.XProfile;
import com.beltelix.xacct.XProfileFilter;
import com.beltelix.xacct.XTransaction;
import com.beltelix.xacct.XTransactionFilter;
import com.beltelix.xacct.ws.XAccountList;
import com.beltelix.xacct.ws.XError;
import com.beltelix.xacct.ws.XPeriodList;
import com.beltelix.xacct.ws.XProfileList;
import com.beltelix.xacct.ws.XTransactionList;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Stand-in for the X Accounting service, for trying the client and for its tests; not the
 * service itself. An HTTP endpoint on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, that
 * keeps profiles, accounts, transactions and periods in memory. It reads each SOAP request and
 * writes each answer, or a SOAP fault carrying xacct:XError, with the project's own JiBX binding.
 * Start: XAcctStandIn port
 */
public class XAcctStandIn implements HttpHandler {
    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XACCT = "https://www.mobivi.vn/xacct/";
    // the binding's own namespaces are 0 to 3 (3 is xacct); the SOAP one is pushed after them
    static final int SOAP_INDEX = 4, XACCT_INDEX = 3;
    static final IBindingFactory BINDING = JiBX_bindingFactory.getInstance();

    final Map<String, XProfile> profiles = new LinkedHashMap<String, XProfile>();
    final Map<String, XAccount> accounts = new LinkedHashMap<String, XAccount>();
    final Map<String, XTransaction> transactions = new LinkedHashMap<String, XTransaction>();
    final Map<String, XPeriod> periods = new LinkedHashMap<String, XPeriod>();
    long lastId;

    /** A service error, sent as a fault whose XError carries the code. */
    @SuppressWarnings("serial")
    static class ServiceError extends Exception {
        final String code;

        ServiceError(String code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new XAcctStandIn());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("X Accounting stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            answer = answer(exchange.getRequestBody());
        } catch (ServiceError e) {
            answer = new XError(e.code, e.getMessage(), e);
        } catch (Exception e) {
            answer = new XError(e.toString(), e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            write(answer, out);
        } catch (JiBXException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(answer instanceof XError ? 500 : 200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    /**
     * Reads the Body's one element and answers the operation its name tells.
     */
    synchronized Object answer(InputStream in) throws ServiceError {
        String operation;
        Object request;
        try {
            UnmarshallingContext ctx = (UnmarshallingContext) BINDING.createUnmarshallingContext();
            ctx.setDocument(in, null);
            ctx.parsePastStartTag(SOAP, "Envelope");
            if (ctx.isAt(SOAP, "Header")) {
                ctx.parsePastElement(SOAP, "Header");
            }
            ctx.parsePastStartTag(SOAP, "Body");
            operation = ctx.toStart();
            request = operation.equals("hello") ? ctx.parseElementText(XACCT, "hello") : ctx.unmarshalElement();
        } catch (JiBXException | RuntimeException e) {
            throw new ServiceError("BAD_REQUEST", "Cannot read the request: " + e.getMessage(), e);
        }
        switch (operation) {
        case "hello":
            return "Hello, " + request;
        case "profile":
            return save((XProfile) request);
        case "account":
            return save((XAccount) request);
        case "transaction":
            return save((XTransaction) request);
        case "profileFilter":
            return search((XProfileFilter) request);
        case "accountFilter":
            return search((XAccountFilter) request);
        case "transactionFilter":
            return search((XTransactionFilter) request);
        case "periodFilter":
            return search((XPeriodFilter) request);
        default:
            throw new ServiceError("BAD_REQUEST", "No operation for " + operation, null);
        }
    }

    XProfile save(XProfile profile) throws ServiceError {
        mustExist(profiles, profile.getParentId(), "Profile");
        profile.setProfileId(keep(profiles, profile.getProfileId(), profile));
        return profile;
    }

    /**
     * A new account opens its first period, which begins now with the account's balances.
     */
    XAccount save(XAccount account) throws ServiceError {
        mustExist(profiles, account.getProfileId(), "Profile");
        mustExist(accounts, account.getParentId(), "Account");
        boolean opened = !accounts.containsKey(account.getAccountId());
        account.setAccountId(keep(accounts, account.getAccountId(), account));
        if (opened) {
            XPeriod period = new XPeriod();
            period.setPeriodId(nextId());
            period.setAccountId(account.getAccountId());
            period.setBeginTime(new Date());
            period.setBeginBalSettled(account.getBalSettled());
            period.setBeginBalRunning(account.getBalRunning());
            periods.put(period.getPeriodId(), period);
            account.setPeriodId(period.getPeriodId());
        }
        return account;
    }

    XTransaction save(XTransaction transaction) throws ServiceError {
        mustExist(accounts, transaction.getCrAcctId(), "Account");
        mustExist(accounts, transaction.getDrAcctId(), "Account");
        transaction.setXtransId(keep(transactions, transaction.getXtransId(), transaction));
        return transaction;
    }

    XProfileList search(XProfileFilter filter) {
        List<XProfile> found = matching(profiles.values(), p -> is(filter.getId(), p.getProfileId())
            && is(filter.getName(), p.getName()) && is(filter.getParentId(), p.getParentId()));
        XProfileList list = new XProfileList();
        list.setTotalCount(found.size());
        list.setItems(page(found, filter));
        return list;
    }

    XAccountList search(XAccountFilter filter) {
        List<XAccount> found = matching(accounts.values(), a -> is(filter.getId(), a.getAccountId())
            && is(filter.getType(), a.getType()) && is(filter.getParentId(), a.getParentId())
            && is(filter.getStatus(), a.getStatus()));
        XAccountList list = new XAccountList();
        list.setTotalCount(found.size());
        list.setItems(page(found, filter));
        return list;
    }

    XTransactionList search(XTransactionFilter filter) {
        List<XTransaction> found = matching(transactions.values(), t -> is(filter.getId(), t.getXtransId())
            && (is(filter.getAccountId(), t.getCrAcctId()) || is(filter.getAccountId(), t.getDrAcctId()))
            && is(filter.getType(), t.getType()) && is(filter.getStatus(), t.getStatus()));
        XTransactionList list = new XTransactionList();
        list.setTotalCount(found.size());
        list.setItems(page(found, filter));
        return list;
    }

    XPeriodList search(XPeriodFilter filter) {
        List<XPeriod> found = matching(periods.values(), p -> is(filter.getId(), p.getPeriodId())
            && is(filter.getAccountId(), p.getAccountId()));
        XPeriodList list = new XPeriodList();
        list.setTotalCount(found.size());
        list.setItems(page(found, filter));
        return list;
    }

    /**
     * Stores the record under its key, assigned when absent; createdAt is kept from the first
     * save and updatedAt set on every save.
     */
    <T extends XDataObject> String keep(Map<String, T> store, String key, T record) {
        Date now = new Date();
        if (key == null) {
            key = nextId();
        }
        T earlier = store.get(key);
        record.setCreatedAt(earlier == null ? now : earlier.getCreatedAt());
        record.setUpdatedAt(now);
        store.put(key, record);
        return key;
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    static void mustExist(Map<String, ?> store, String id, String what) throws ServiceError {
        if (id != null && !store.containsKey(id)) {
            throw new ServiceError("NOT_FOUND", what + " " + id + " not found", null);
        }
    }

    /** A criterion the filter leaves unset matches everything. */
    static boolean is(Object wanted, Object actual) {
        return wanted == null || wanted.equals(actual);
    }

    static <T> List<T> matching(Collection<T> records, Predicate<T> criteria) {
        List<T> found = new ArrayList<T>();
        for (T record : records) {
            if (criteria.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The page given by pageNumber, counted from 1, and pageSize. */
    static <T> List<T> page(List<T> found, XDataFilter filter) {
        int from = Math.min(found.size(), Math.max(0, (filter.getPageNumber() - 1) * filter.getPageSize()));
        return new ArrayList<T>(found.subList(from, Math.min(found.size(), from + filter.getPageSize())));
    }

    /**
     * Writes the SOAP envelope around the answer: the greeting as xacct:helloResponse, an XError
     * as a fault whose detail holds it, anything else as the binding writes it.
     */
    static void write(Object answer, OutputStream out) throws JiBXException, IOException {
        MarshallingContext ctx = (MarshallingContext) BINDING.createMarshallingContext();
        ctx.setOutput(out, "UTF-8");
        ctx.getXmlWriter().pushExtensionNamespaces(new String[] { SOAP });
        ctx.startTagNamespaces(SOAP_INDEX, "Envelope", new int[] { SOAP_INDEX }, new String[] { "soapenv" })
            .closeStartContent();
        ctx.startTag(SOAP_INDEX, "Body");
        if (answer instanceof XError) {
            ctx.startTag(SOAP_INDEX, "Fault");
            ctx.element(0, "faultcode", "soapenv:Server");
            ctx.element(0, "faultstring", ((XError) answer).getCode());
            ctx.startTag(0, "detail");
            ((XError) answer).marshal(ctx);
            ctx.endTag(0, "detail");
            ctx.endTag(SOAP_INDEX, "Fault");
        } else if (answer instanceof String) {
            ctx.startTagNamespaces(XACCT_INDEX, "helloResponse", new int[] { XACCT_INDEX }, new String[] { "xacct" })
                .closeStartContent();
            ctx.content((String) answer);
            ctx.endTag(XACCT_INDEX, "helloResponse");
        } else {
            ((IMarshallable) answer).marshal(ctx);
        }
        ctx.endTag(SOAP_INDEX, "Body");
        ctx.endTag(SOAP_INDEX, "Envelope");
        ctx.getXmlWriter().flush();
    }
}
