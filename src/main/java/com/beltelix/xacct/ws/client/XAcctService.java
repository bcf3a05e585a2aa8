/*
 * Declares the client calls of the accounting service: filtered searches for accounts,
 * transactions, profiles and periods, saves of a single transaction, profile or account, and a
 * hello call. Each call comes as a pair: a blocking method, and a start method that reports
 * through an XAcctCallbackHandler.
 */
package com.beltelix.xacct.ws.client;

import com.beltelix.xacct.XAccount;
import com.beltelix.xacct.XAccountFilter;
import com.beltelix.xacct.XPeriodFilter;
import com.beltelix.xacct.XProfile;
import com.beltelix.xacct.XProfileFilter;
import com.beltelix.xacct.XTransaction;
import com.beltelix.xacct.XTransactionFilter;
import com.beltelix.xacct.ws.XAccountList;
import com.beltelix.xacct.ws.XFault;
import com.beltelix.xacct.ws.XPeriodList;
import com.beltelix.xacct.ws.XProfileList;
import com.beltelix.xacct.ws.XTransactionList;

import java.rmi.RemoteException;

/**
 * An interface to the X Accounting Service.
 *
 */
public interface XAcctService {

    /**
     * The blocking form returns the result or throws XFault or RemoteException. The start form
     * returns void, passes the outcome to the callback's receiveResult or receiveError, and
     * declares no XFault.
     */
    XAccountList searchXAccount(XAccountFilter accountFilter) throws RemoteException, XFault;
    void startSearchXAccount(XAccountFilter accountFilter, XAcctCallbackHandler<XAccountList> callback) throws RemoteException;

    /**
     * Each save takes one entity and returns an entity of the same type from the service.
     */
    XTransaction saveXTrans(XTransaction xTrans) throws RemoteException, XFault;
    void startSaveXTrans(XTransaction xTrans, XAcctCallbackHandler<XTransaction> callback) throws RemoteException;

    XProfile saveXProfile(XProfile xProfile) throws RemoteException, XFault;
    void startSaveXProfile(XProfile xProfile, XAcctCallbackHandler<XProfile> callback) throws RemoteException;

    XAccount saveXAccount(XAccount xAccount) throws RemoteException, XFault;
    void startSaveXAccount(XAccount xAccount, XAcctCallbackHandler<XAccount> callback) throws RemoteException;

    XTransactionList searchXTrans(XTransactionFilter transFilter) throws RemoteException, XFault;
    void startSearchXTrans(XTransactionFilter transFilter, XAcctCallbackHandler<XTransactionList> callback) throws RemoteException;

    XProfileList searchXProfile(XProfileFilter profileFilter) throws RemoteException, XFault;
    void startSearchXProfile(XProfileFilter profileFilter, XAcctCallbackHandler<XProfileList> callback) throws RemoteException;

    String hello(String name) throws RemoteException, XFault;
    void startHello(String name, XAcctCallbackHandler<String> callback) throws RemoteException;

    XPeriodList searchXPeriod(XPeriodFilter periodFilter) throws RemoteException, XFault;
    void startSearchXPeriod(XPeriodFilter periodFilter, XAcctCallbackHandler<XPeriodList> callback) throws RemoteException;

}
