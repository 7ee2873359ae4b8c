/*
 * Resolves host names for the HTTP client, returning every address the system finds with IPv4 ones
 * placed first.
 */
package com.evriro.app.http.api;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> resultDns = new ArrayList<>();
            InetAddress[] inetAddresses = InetAddress.getAllByName(hostname);
            for (InetAddress ib:inetAddresses){
                if (ib instanceof Inet4Address){
                    // Inserting at index 0 reverses IPv4 order: resolved A1, B6, A2 yields A2, A1,
                    // B6.
                    resultDns.add(0,ib);
                }else{
                    resultDns.add(ib);
                }
            }
            return resultDns;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
