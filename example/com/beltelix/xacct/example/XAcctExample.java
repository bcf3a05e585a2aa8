/*
 * Runs the client against a live service once, from start to finish: it sends a greeting, saves a
 * profile, saves a wallet account under that profile, finds the account by id and prints the
 * periods recorded for it. Each save returns the object as the service stored it, so later steps
 * use the returned ids instead of the local objects. The client must be prepared with
 * afterPropertiesSet before any call, and it is destroyed in the finally block even when a call
 * throws.
 */
package com.beltelix.xacct.example;

import com.beltelix.xacct.XAccount;
import com.beltelix.xacct.XAccountFilter;
import com.beltelix.xacct.XPeriod;
import com.beltelix.xacct.XPeriodFilter;
import com.beltelix.xacct.XProfile;
import com.beltelix.xacct.ws.XAccountList;
import com.beltelix.xacct.ws.client.XAcctClient;

/**
 * Uses the client as a Spring container would: construct, afterPropertiesSet, calls, destroy.
 * Arguments: the service's endpoint URL and a name.
 */
public class XAcctExample {

    public static void main(String[] args) throws Exception {
        XAcctClient client = new XAcctClient(args[0], 10000);
        client.afterPropertiesSet();
        try {
            System.out.println(client.hello(args[1]));

            XProfile profile = new XProfile();
            profile.setName(args[1]);
            // The returned profile carries the profileId and createdAt that the service assigned.
            // The account below needs that id, and the unsaved local object has neither value.
            profile = client.saveXProfile(profile);
            System.out.println("Saved profile " + profile.getProfileId() + " at " + profile.getCreatedAt());

            XAccount account = new XAccount();
            account.setProfileId(profile.getProfileId());
            account.setType("wallet");
            account.setStatus(XAccount.Status.active);
            account.setBalRunning(100);
            account.setBalSettled(100);
            account = client.saveXAccount(account);
            System.out.println("Saved " + account + " of profile " + account.getProfileId());

            XAccountFilter accountFilter = new XAccountFilter();
            // The filter uses the id that came back from the save, so the search looks for the
            // record just stored.
            accountFilter.setId(account.getAccountId());
            XAccountList accounts = client.searchXAccount(accountFilter);
            System.out.println("Found " + accounts.getTotalCount() + " account(s): " + accounts.getItems());

            XPeriodFilter periodFilter = new XPeriodFilter();
            periodFilter.setAccountId(account.getAccountId());
            // Filtering by accountId limits the listed periods to those of the account just saved.
            for (XPeriod period : client.searchXPeriod(periodFilter).getItems()) {
                System.out.println("Period " + period.getPeriodId() + " began " + period.getBeginTime()
                    + " with running balance " + period.getBeginBalRunning());
            }
        } finally {
            client.destroy();
        }
    }
}
