/*
 * Tests XAcctClient over HTTP. Each test gets a fresh service from XAcctStandIn.start on a free
 * port and a client prepared with afterPropertiesSet, and both are shut down after the test. The
 * data tests save records and search them back, relying on the service to assign ids and times and
 * to list records in the order they were saved. Outcome turns the callbacks of the start forms
 * into values a test can wait for. Other tests use their own servers or plain sockets to check
 * streamed answers, timeouts, retries and a shared connection manager, and assertFault checks the
 * error code of an XFault.
 */
package com.beltelix.xacct.ws.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.beltelix.xacct.XAccount;
import com.beltelix.xacct.XAccountFilter;
import com.beltelix.xacct.XPeriod;
import com.beltelix.xacct.XPeriodFilter;
import com.beltelix.xacct.XProfile;
import com.beltelix.xacct.XProfileFilter;
import com.beltelix.xacct.XTransaction;
import com.beltelix.xacct.XTransactionFilter;
import com.beltelix.xacct.standin.XAcctStandIn;
import com.beltelix.xacct.ws.XAccountList;
import com.beltelix.xacct.ws.XError;
import com.beltelix.xacct.ws.XFault;
import com.beltelix.xacct.ws.XPeriodList;
import com.beltelix.xacct.ws.XProfileList;
import com.beltelix.xacct.ws.XTransactionList;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * XAcctClient against the stand-in service: the blocking calls, the
 * non-blocking calls, service faults and the client's settings.
 */
public class XAcctClientTest {
    HttpServer server;
    XAcctClient client;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which endpoint later reads back from the
        // server's address.
        server = XAcctStandIn.start(0);
        client = new XAcctClient(endpoint(server), 5000);
        client.afterPropertiesSet();
    }

    @After
    public void stop() throws Exception {
        // Runs even when a test fails, so no client or server outlives its test.
        client.destroy();
        server.stop(0);
    }

    static String endpoint(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static XProfile profile(String name, String parentId) {
        XProfile profile = new XProfile();
        profile.setName(name);
        profile.setParentId(parentId);
        return profile;
    }

    static XAccount account(String profileId, String type, double balance) {
        XAccount account = new XAccount();
        account.setProfileId(profileId);
        account.setType(type);
        account.setStatus(XAccount.Status.active);
        account.setBalRunning(balance);
        account.setBalSettled(balance);
        return account;
    }

    @Test
    public void helloGreetsByName() throws Exception {
        // The expected greeting text comes from the service, not from the client.
        assertEquals("Hello, Ann", client.hello("Ann"));
    }

    @Test
    public void savedAccountsAreFoundByFilterPageByPage() throws Exception {
        // The parent id is null, so the profile has no parent.
        String profileId = client.saveXProfile(profile("Ann", null)).getProfileId();
        XAccount first = client.saveXAccount(account(profileId, "wallet", 10));
        client.saveXAccount(account(profileId, "card", 20));
        client.saveXAccount(account(profileId, "wallet", 30));
        assertNotNull(first.getAccountId());
        assertNotNull(first.getCreatedAt());

        // A few milliseconds pass, so the second save gets a later updatedAt than the first.
        Thread.sleep(5);
        first.setStatus(XAccount.Status.blocked);
        // Saving an object that already has an id updates that record: the id and createdAt stay
        // the same, and updatedAt moves later.
        XAccount again = client.saveXAccount(first);
        assertEquals(first.getAccountId(), again.getAccountId());
        assertEquals(first.getCreatedAt(), again.getCreatedAt());
        assertTrue(again.getUpdatedAt().after(first.getUpdatedAt()));

        XAccountFilter filter = new XAccountFilter();
        filter.setType("wallet");
        filter.setPageSize(1);
        // Page numbers start at 1 here. With one item per page, page 2 of the two wallets holds
        // the second wallet saved, whose balance is 30, and the total still counts both wallets.
        filter.setPageNumber(2);
        XAccountList wallets = client.searchXAccount(filter);
        assertEquals(2, wallets.getTotalCount());
        assertEquals(1, wallets.getItems().size());
        assertEquals(30, wallets.getItems().get(0).getBalRunning(), 0);

        filter = new XAccountFilter();
        // Only first was blocked, by the update above.
        filter.setStatus(XAccount.Status.blocked);
        XAccountList blocked = client.searchXAccount(filter);
        assertEquals(1, blocked.getTotalCount());
        assertEquals(first.getAccountId(), blocked.getItems().get(0).getAccountId());
    }

    @Test
    public void savedProfilesAreFoundByParent() throws Exception {
        XProfile parent = client.saveXProfile(profile("Acme", null));
        client.saveXProfile(profile("Ann", parent.getProfileId()));
        client.saveXProfile(profile("Bob", parent.getProfileId()));
        assertNotNull(parent.getProfileId());
        assertNotNull(parent.getUpdatedAt());

        XProfileFilter filter = new XProfileFilter();
        filter.setParentId(parent.getProfileId());
        XProfileList children = client.searchXProfile(filter);
        assertEquals(2, children.getTotalCount());
        // Items come back in the order they were saved, Ann and then Bob.
        assertEquals("Ann", children.getItems().get(0).getName());
        assertEquals("Bob", children.getItems().get(1).getName());
    }

    @Test
    public void savedTransactionsAreFoundByEitherAccount() throws Exception {
        String profileId = client.saveXProfile(profile("Ann", null)).getProfileId();
        String a = client.saveXAccount(account(profileId, "wallet", 0)).getAccountId();
        String b = client.saveXAccount(account(profileId, "wallet", 0)).getAccountId();
        String c = client.saveXAccount(account(profileId, "wallet", 0)).getAccountId();
        XTransaction ab = new XTransaction();
        ab.setCrAcctId(a);
        ab.setDrAcctId(b);
        ab.setAmount(12.5);
        ab.setStatus(XTransaction.Status.complete);
        ab = client.saveXTrans(ab);
        XTransaction bc = new XTransaction();
        bc.setCrAcctId(b);
        bc.setDrAcctId(c);
        // bc has neither an amount nor a status, so the service must accept a transaction that
        // names only its two accounts.
        client.saveXTrans(bc);
        assertNotNull(ab.getXtransId());
        assertNotNull(ab.getCreatedAt());

        XTransactionFilter filter = new XTransactionFilter();
        filter.setAccountId(b);
        // A filter on one account matches both sides of a transaction. b is debited by ab and
        // credited by bc, so b matches 2 and a matches only ab, which is 1.
        assertEquals(2, client.searchXTrans(filter).getTotalCount());
        filter.setAccountId(a);
        XTransactionList fromA = client.searchXTrans(filter);
        assertEquals(1, fromA.getTotalCount());
        assertEquals(ab.getXtransId(), fromA.getItems().get(0).getXtransId());
        assertEquals(12.5, fromA.getItems().get(0).getAmount(), 0);
    }

    @Test
    public void aNewAccountOpensItsFirstPeriod() throws Exception {
        String profileId = client.saveXProfile(profile("Ann", null)).getProfileId();
        XAccount account = client.saveXAccount(account(profileId, "wallet", 42));
        // Saving the same account a second time must not open another period, so the count below
        // stays 1.
        client.saveXAccount(account);

        XPeriodFilter filter = new XPeriodFilter();
        filter.setAccountId(account.getAccountId());
        XPeriodList periods = client.searchXPeriod(filter);
        assertEquals(1, periods.getTotalCount());
        XPeriod period = periods.getItems().get(0);
        // The saved account names its open period, and that period's beginning balances are the 42
        // the account was created with.
        assertEquals(account.getPeriodId(), period.getPeriodId());
        assertEquals(42, period.getBeginBalRunning(), 0);
        assertEquals(42, period.getBeginBalSettled(), 0);
        assertNotNull(period.getBeginTime());
    }

    @Test
    public void referencesToUnknownRecordsAreNotFound() throws Throwable {
        XAccount orphan = new XAccount();
        orphan.setParentId("nobody");
        XTransaction transaction = new XTransaction();
        transaction.setDrAcctId("nobody");
        // Each save points at a missing parent profile, parent account or debit account, and each
        // must fail with the code NOT_FOUND.
        assertFault("NOT_FOUND", () -> client.saveXProfile(profile("Ann", "nobody")));
        assertFault("NOT_FOUND", () -> client.saveXAccount(orphan));
        assertFault("NOT_FOUND", () -> client.saveXTrans(transaction));
    }

    /** Waits for what the client hands to the callback. */
    static class Outcome<T> implements XAcctCallbackHandler<T> {
        /**
         * Either outcome counts it down, so result waits for whichever of the two arrives.
         */
        final CountDownLatch done = new CountDownLatch(1);
        T result;
        Throwable error;

        public void receiveResult(T result) {
            this.result = result;
            done.countDown();
        }

        public void receiveError(Throwable error) {
            this.error = error;
            done.countDown();
        }

        T result() throws Throwable {
            // Waits at most ten seconds, then rethrows any error so that a fault surfaces in the
            // test the same way as from a blocking call.
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            if (error != null) {
                throw error;
            }
            return result;
        }
    }

    @Test
    public void everyStartFormDeliversItsResultOrFault() throws Throwable {
        Outcome<String> hello = new Outcome<String>();
        // Each step waits for the previous outcome before using its ids, because the start forms
        // return before the service answers.
        client.startHello("Ann", hello);
        assertEquals("Hello, Ann", hello.result());
        Outcome<XProfile> profile = new Outcome<XProfile>();
        client.startSaveXProfile(profile("Ann", null), profile);
        Outcome<XAccount> account = new Outcome<XAccount>();
        client.startSaveXAccount(account(profile.result().getProfileId(), "wallet", 5), account);
        XTransaction transaction = new XTransaction();
        transaction.setCrAcctId(account.result().getAccountId());
        Outcome<XTransaction> saved = new Outcome<XTransaction>();
        client.startSaveXTrans(transaction, saved);
        assertEquals(account.result().getAccountId(), saved.result().getCrAcctId());

        Outcome<XProfileList> profiles = new Outcome<XProfileList>();
        // The four searches run at the same time with empty filters. On this fresh service, each
        // should list the single record of its kind saved above as its first item.
        client.startSearchXProfile(new XProfileFilter(), profiles);
        Outcome<XAccountList> accounts = new Outcome<XAccountList>();
        client.startSearchXAccount(new XAccountFilter(), accounts);
        Outcome<XTransactionList> transactions = new Outcome<XTransactionList>();
        client.startSearchXTrans(new XTransactionFilter(), transactions);
        Outcome<XPeriodList> periods = new Outcome<XPeriodList>();
        client.startSearchXPeriod(new XPeriodFilter(), periods);
        assertEquals(profile.result().getProfileId(), profiles.result().getItems().get(0).getProfileId());
        assertEquals(account.result().getAccountId(), accounts.result().getItems().get(0).getAccountId());
        assertEquals(saved.result().getXtransId(), transactions.result().getItems().get(0).getXtransId());
        assertEquals(account.result().getPeriodId(), periods.result().getItems().get(0).getPeriodId());

        Outcome<XAccount> refused = new Outcome<XAccount>();
        client.startSaveXAccount(account("nobody", "wallet", 0), refused);
        // A refused non-blocking save hands its XFault to receiveError, and result then rethrows
        // it.
        assertFault("NOT_FOUND", refused::result);
    }

    /** Long enough that the answer is still being read when the next call starts. */
    static final String LONG_NAME = String.join("", Collections.nCopies(200000, "Ann Lee "));

    @Test(timeout = 20000)
    public void anAnswerBeingReadSurvivesTheNextCall() throws Throwable {
        CountDownLatch begun = new CountDownLatch(1);
        // This server sends the first part of the answer, flushes, signals begun and waits half a
        // second before sending the rest, so the client is in the middle of reading.
        HttpServer halting = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // A thread pool lets the second request be served while the first handler is still
        // sleeping.
        halting.setExecutor(Executors.newCachedThreadPool());
        halting.createContext("/", exchange -> {
            // The request body is read in full before answering, and the answer ignores the name
            // that was sent.
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            // A length of 0 makes the response chunked, so the client knows the answer is finished
            // only when the last chunk arrives.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + "<helloResponse xmlns=\"https://www.mobivi.vn/xacct/\">Hello, ").getBytes("UTF-8"));
                out.flush();
                begun.countDown();
                Thread.sleep(500);
                // LONG_NAME is 200000 copies of an eight-character string, 1,600,000 characters,
                // so it arrives over many reads.
                out.write((LONG_NAME + "</helloResponse></s:Body></s:Envelope>").getBytes("UTF-8"));
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        halting.start();
        XAcctClient halted = new XAcctClient(endpoint(halting), 5000);
        halted.afterPropertiesSet();
        try {
            Outcome<String> first = new Outcome<String>();
            halted.startHello("Ann", first);
            assertTrue(begun.await(10, TimeUnit.SECONDS));
            // Gives the client time to start reading the first answer before the second call
            // begins.
            Thread.sleep(100);
            Outcome<String> second = new Outcome<String>();
            halted.startHello("Bob", second);
            assertEquals("Hello, " + LONG_NAME, first.result());
            // The server answers both calls the same way, so both results carry the long name. The
            // first result comes back whole only if starting the second call left its connection
            // open.
            assertEquals("Hello, " + LONG_NAME, second.result());
        } finally {
            halted.destroy();
            halting.stop(0);
        }
    }

    @Test
    public void faultsAndRuntimeExceptionsArriveAsXFault() throws Throwable {
        // The account names a profile id that does not exist.
        XFault fault = assertFault("NOT_FOUND", () -> client.saveXAccount(account("nobody", "wallet", 0)));
        XError error = fault.getFaultMessage();
        assertEquals("NOT_FOUND", fault.getMessage());
        assertEquals("Profile nobody not found", error.getMessage());
        // The stack trace comes from the service, so it names the service class.
        assertTrue(error.getStrace(), error.getStrace().contains("XAcctStandIn"));

        try {
            // A runtime exception inside the client must reach the caller wrapped in an XFault
            // whose cause is the original exception.
            client.saveXAccount(null);
            fail("saved null");
        } catch (XFault wrapped) {
            assertTrue(wrapped.getMessage(), wrapped.getMessage().startsWith("Unexpected runtime exception: "));
            assertTrue(wrapped.getCause() instanceof NullPointerException);
        }

        XFault carried = new XFault(new XError("LIMIT", "over the limit", null));
        // Replacing the client's stub field makes hello throw an unchecked exception that carries
        // an XFault.
        client.stub = new XAcctServiceStub(endpoint(server)) {
            @Override
            public String hello(String name) {
                throw new IllegalStateException(carried);
            }
        };
        try {
            client.hello("Ann");
            fail("no fault");
        } catch (XFault thrown) {
            // The client must rethrow the very XFault that was carried, not a new one.
            assertSame(carried, thrown);
        }
    }

    @Test(timeout = 20000)
    public void failedCallsTimeOutAndAreNotRetried() throws Exception {
        // silent accepts connections into its backlog but never reads or answers. closing accepts
        // each connection, reads once and then closes it.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
             ServerSocket closing = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            // Uses a one-second timeout. The bounds below allow 100 ms of early timer slack and at
            // most five seconds in total.
            XAcctClient slow = new XAcctClient("http://127.0.0.1:" + silent.getLocalPort() + "/", 1000);
            slow.afterPropertiesSet();
            long begin = System.currentTimeMillis();
            try {
                slow.hello("Ann");
                fail("answered");
            } catch (RemoteException expected) {
                long took = System.currentTimeMillis() - begin;
                assertTrue("took " + took, took >= 900 && took < 5000);
            }
            slow.destroy();

            AtomicInteger connections = new AtomicInteger();
            Thread closer = new Thread(() -> {
                try {
                    while (true) {
                        try (Socket socket = closing.accept()) {
                            connections.incrementAndGet();
                            // A single read takes in the start of the request, and then the socket
                            // closes without an answer.
                            socket.getInputStream().read(new byte[8192]);
                        }
                    }
                } catch (Exception closed) {
                    // the test closed the server socket
                }
            });
            closer.start();
            XAcctClient once = new XAcctClient("http://127.0.0.1:" + closing.getLocalPort() + "/", 5000);
            once.afterPropertiesSet();
            try {
                once.hello("Ann");
                fail("answered");
            } catch (RemoteException expected) {
                // Exactly one connection shows that the failed call was not tried again.
                assertEquals(1, connections.get());
            }
            once.destroy();
        }
    }

    @Test(timeout = 20000)
    public void callsGoThroughTheGivenConnectionManagerWhichOutlivesTheClient() throws Throwable {
        MultiThreadedHttpConnectionManager manager = new MultiThreadedHttpConnectionManager();
        // With one connection per host, a connection that some call did not release would leave
        // the next call waiting for a connection.
        manager.getParams().setDefaultMaxConnectionsPerHost(1);
        XAcctClient shared = new XAcctClient(endpoint(server), 5000);
        shared.setHttpConnectionManager(manager);
        shared.afterPropertiesSet();
        // Alternates blocking and non-blocking calls for three rounds, so both forms must release
        // their connection.
        for (int i = 0; i < 3; i++) {
            assertEquals("Hello, Ann", shared.hello("Ann"));
            Outcome<String> hello = new Outcome<String>();
            shared.startHello("Bob", hello);
            assertEquals("Hello, Bob", hello.result());
        }
        // All six calls reused a single pooled connection.
        assertEquals(1, manager.getConnectionsInPool());
        shared.destroy();

        // The manager still serves a new client after the first client's destroy, so destroy must
        // leave open a manager that was passed in.
        XAcctClient next = new XAcctClient(endpoint(server), 5000);
        next.setHttpConnectionManager(manager);
        next.afterPropertiesSet();
        assertEquals("Hello, Cy", next.hello("Cy"));
        next.destroy();
        // The test owns the manager, so it shuts the manager down itself.
        manager.shutdown();
    }

    interface Call {
        Object run() throws Throwable;
    }

    static XFault assertFault(String code, Call call) throws Throwable {
        try {
            // Reaching fail means the call returned normally, and its answer is shown in the
            // message.
            fail("answered " + call.run());
            return null;
        } catch (XFault expected) {
            // The fault must carry an XError with the expected code.
            assertEquals(code, expected.getFaultMessage().getCode());
            return expected;
        }
    }
}
