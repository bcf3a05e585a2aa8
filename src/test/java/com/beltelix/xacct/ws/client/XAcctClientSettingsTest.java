package com.beltelix.xacct.ws.client;

import static com.beltelix.xacct.ws.client.XAcctClientTest.account;
import static com.beltelix.xacct.ws.client.XAcctClientTest.assertFault;
import static com.beltelix.xacct.ws.client.XAcctClientTest.endpoint;
import static com.beltelix.xacct.ws.client.XAcctClientTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.beltelix.xacct.XAccount;
import com.beltelix.xacct.XAccountFilter;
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

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.RemoteException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Jobs J6 to J8: non-blocking calls, service faults and the client's settings.
 */
public class XAcctClientSettingsTest {
    HttpServer server;
    XAcctClient client;

    @Before
    public void start() throws Exception {
        server = XAcctStandIn.start(0);
        client = new XAcctClient(endpoint(server), 5000);
        client.afterPropertiesSet();
    }

    @After
    public void stop() throws Exception {
        client.destroy();
        server.stop(0);
    }

    /** Waits for what the client hands to the callback. */
    static class Outcome<T> implements XAcctCallbackHandler<T> {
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
        assertFault("NOT_FOUND", refused::result);
    }

    @Test
    public void faultsAndRuntimeExceptionsArriveAsXFault() throws Throwable {
        XFault fault = assertFault("NOT_FOUND", () -> client.saveXAccount(account("nobody", "wallet", 0)));
        XError error = fault.getFaultMessage();
        assertEquals("NOT_FOUND", fault.getMessage());
        assertEquals("Profile nobody not found", error.getMessage());
        assertTrue(error.getStrace(), error.getStrace().contains("XAcctStandIn"));

        try {
            client.saveXAccount(null);
            fail("saved null");
        } catch (XFault wrapped) {
            assertTrue(wrapped.getMessage(), wrapped.getMessage().startsWith("Unexpected runtime exception: "));
            assertTrue(wrapped.getCause() instanceof NullPointerException);
        }

        XFault carried = new XFault(new XError("LIMIT", "over the limit", null));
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
            assertSame(carried, thrown);
        }
    }

    @Test(timeout = 20000)
    public void failedCallsTimeOutAndAreNotRetried() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
             ServerSocket closing = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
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
                assertEquals(1, connections.get());
            }
            once.destroy();
        }
    }

    @Test(timeout = 20000)
    public void callsGoThroughTheGivenConnectionManagerWhichOutlivesTheClient() throws Throwable {
        MultiThreadedHttpConnectionManager manager = new MultiThreadedHttpConnectionManager();
        manager.getParams().setDefaultMaxConnectionsPerHost(1);
        XAcctClient shared = new XAcctClient(endpoint(server), 5000);
        shared.setHttpConnectionManager(manager);
        shared.afterPropertiesSet();
        for (int i = 0; i < 3; i++) {
            assertEquals("Hello, Ann", shared.hello("Ann"));
            Outcome<String> hello = new Outcome<String>();
            shared.startHello("Bob", hello);
            assertEquals("Hello, Bob", hello.result());
        }
        assertEquals(1, manager.getConnectionsInPool());
        shared.destroy();

        XAcctClient next = new XAcctClient(endpoint(server), 5000);
        next.setHttpConnectionManager(manager);
        next.afterPropertiesSet();
        assertEquals("Hello, Cy", next.hello("Cy"));
        next.destroy();
        manager.shutdown();
    }
}
