package app.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Looks up the addresses of a host name.
 */
public interface HostResolver {

    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
