/*
 * Measures UDP throughput between a client instance and a server instance. The client sends one
 * text datagram of the form "num;size;direction" to the remote port. It then either sends
 * fixed-size datagrams at the peer or receives them, and the server parses that datagram and takes
 * the opposite role on the same socket. Each role records timed samples as maps holding start, end
 * and byte count, turns each sample into a Mbit/s string in the caller's list, and builds a
 * summary with report. The socket, peer address and test parameters live in instance fields, which
 * the send and receive methods read.
 */
package com.evberia.speedtest;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class JperfUDPUtil implements Runnable {

    boolean client; // 是否客户端模式
    DatagramSocket socket;
    DatagramPacket packet;
    byte[] data;

    boolean direction; // true:上传，false：下载
    int num; // 发送或者接收消息数量
    int size; // 单个报文大小

    InetAddress local_addr;  //本地地址，用于服务端
    int local_port;			 //本地端口，用于服务端
    InetAddress remote_addr; //连接的目标地址
    int remote_port;		 //连接的目标端口

    int receivebuf = 200000;
    int sendbuf = 200000;

    public JperfUDPUtil() {

    }

    /**
     * Resolves the host here, which can throw UnknownHostException, and opens no socket; the
     * socket field stays null, so run() takes the client path.
     */
    public JperfUDPUtil(String remoteAddr, int remote_port, int num, int size, boolean direction) throws UnknownHostException {
        this.remote_addr = InetAddress.getByName(remoteAddr);
        this.remote_port = remote_port;
        this.num = num;
        this.size = size;
        this.direction = direction;

    }

    @Override
    public void run() {
        try {
            // A null socket means server() has not stored one on this instance, so the instance
            // runs as a client and drops the rate list; otherwise it handles one exchange on the
            // stored socket.
            if (socket == null) {
                client(new ArrayList<String>());
                return;
            }
            server_accept_data();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every setting is copied into fields before dispatch because client, sendData and receiveData
     * read the peer address and the parameters from fields, not from arguments.
     */
    private void start(boolean client, boolean direction, int num, int size, String localHost, int local_port, String remoteHost, int remote_port, int receivebuf, int sendbuf, List<String> list) throws IOException, ClassNotFoundException {

        this.client = client;
        this.direction = direction;
        this.num = num;
        this.size = size;

        this.local_addr = InetAddress.getByName(localHost);
        this.local_port = local_port;
        this.remote_addr = InetAddress.getByName(remoteHost);
        this.remote_port = remote_port;
        this.receivebuf = receivebuf;
        this.sendbuf = sendbuf;

        if (client) {
            client(list);
        } else {
            server();
        }
    }

    public String client(List<String> list) throws IOException {

        String report = "";
        // A fresh unbound socket for each test; the system picks the local port, and that is the
        // source port the server sees.
        socket = new DatagramSocket();//udp

        // sendExchangeData returns true once the datagram is sent, or throws IOException.
        if (sendExchangeData()) {

            // direction true means the client sends and the server receives; false swaps the
            // roles.
            if (direction) {
                report = sendData(num, size, list);
            } else {
                report = receiveData(num, size, list);
            }
        } else {
            report = "connect to server and exchange data fail!";
        }

        System.out.println(report);
        socket.close();

        return report;
    }

    private boolean sendExchangeData() throws IOException {

        // Example: num 500000, size 1024 and direction false give "500000;1024;false", which
        // server_accept_data splits on ';'.
        String sendmsg = num + ";" + size + ";" + direction;
        byte[] sendbuf = sendmsg.getBytes();
        DatagramPacket packet = new DatagramPacket(sendbuf, sendbuf.length, remote_addr, remote_port);
        socket.send(packet);

        return true;
    }

    private void server() throws IOException, ClassNotFoundException {

        // Binds the configured local port; the loop below never breaks, so server() ends only when
        // receive throws.
        DatagramSocket socket = new DatagramSocket(local_port);
        System.out.println("***服务器端即将启动,等待客户端连接***");
        // A datagram longer than size is cut to this buffer's length.
        byte[] data = new byte[size];
        DatagramPacket packet = new DatagramPacket(data, data.length);

        while (true) {

            socket.receive(packet);
            // Storing the socket in the field lets server_accept_data, sendData and receiveData
            // use it; sendData still targets remote_addr and remote_port from start, not the
            // sender of this packet.
            this.socket = socket;
            this.packet = packet;
            this.data = data;

            try {
                // Checked exceptions from one exchange are printed, so the loop goes on to the
                // next client.
                server_accept_data();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void server_accept_data() throws IOException, ClassNotFoundException {

        // The parameters are read from a new datagram into a separate 1024-byte buffer; the
        // datagram server() received before calling here is not parsed.
        byte[] buf = new byte[1024];
        DatagramPacket packet = new DatagramPacket(buf, buf.length);
        socket.receive(packet);
        packet.getData();
        String info = new String(buf, 0, packet.getLength());
        System.out.println("我是服务器,客户端说:" + info);
        // Fewer than three fields or non-numeric values throw runtime exceptions, which propagate
        // to the caller.
        String[] params = info.split(";");

        int num = Integer.parseInt(params[0]);
        int size = Integer.parseInt(params[1]);
        boolean direction = Boolean.parseBoolean(params[2]);

        String report = "";
        List<String> list = new ArrayList<String>();
        // Non-positive counts or sizes end the exchange with no traffic; the rate strings gathered
        // in this local list are not returned.
        if (num > 0 && size > 0) {
            if (direction) {
                report = receiveData(num, size, list);
            } else {
                report = sendData(num, size, list);
            }
            System.out.println(report);
        } else {
            System.out.println("-- invalid exchange data! ");
        }
    }

    private String sendData(int num, int size, List<String> list) throws IOException {

        // write
        System.out.println("-- sending data to " + this.remote_addr.getHostAddress() + " total " + num + " messages");
        // Payload bytes cycle through 0..127, so every datagram carries the same bytes.
        byte[] sendData = new byte[size];
        for (int i = 0; i < size; ++i) {
            sendData[i] = (byte) (i % 128);
        }

        int new_num = 0, last_num = 0;
        int increase_interval = num / 10;
        long t1 = System.currentTimeMillis();
        long t_start = t1, t_current;

        // Each map is one sample: substart and subend in epoch ms, and package as the bytes sent
        // in that window.
        List<Map> ds = new ArrayList<Map>();
        long substart = System.currentTimeMillis(), subend;

        // The loop below has no count limit: num appears only in the log line, and sending stops
        // at the first exception from send.
        new UDPTimeoutThread(15000, null, socket).start();

        // sends until the timeout thread closes the socket
        while (true) {

            try {

                DatagramPacket sendPacket = new DatagramPacket(sendData, size, remote_addr, remote_port);
                socket.send(sendPacket);
                // last_num counts the current window and new_num counts the whole run.
                ++last_num;
                ++new_num;

            } catch (Exception e) {
                break;
            }
            // A window closes on the first send at least 1000 ms after it opened, so windows run a
            // little over one second; the last partial window is not recorded.
            if ((System.currentTimeMillis() - substart) >= 1000) {
                Map map = new HashMap();
                subend = System.currentTimeMillis();
                map.put("substart", substart);
                map.put("subend", subend);
                // The cast to long comes before the multiply so large counts don't overflow int;
                // e.g. 90000 packets of 1024 bytes give 92160000.
                map.put("package", (long) last_num * (long) size);
                System.out.println("-- send " + new_num + " messages");
                substart = System.currentTimeMillis();
                ds.add(map);
                last_num = 0;
            }
        }

        // report
        t_current = System.currentTimeMillis();
        String report = report("发送报文至 ", (long) new_num * size, t_current - t_start);

        // report bits
        Iterator it = ds.iterator();
        while (it.hasNext()) {

            Map mp = (Map) it.next();
            // Values go through String.valueOf and Long.valueOf because the raw Map yields Object;
            // each sample becomes a Mbit/s string via reportBit.
            list.add(reportBit(Long.valueOf(String.valueOf(mp.get("package"))).longValue(), Long.valueOf(String.valueOf(mp.get("subend"))).longValue() - Long.valueOf(String.valueOf(mp.get("substart"))).longValue()));
        }

        return report;
    }

    private String receiveData(int num, int size, List<String> list) throws IOException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS");
        SimpleDateFormat sdfs = new SimpleDateFormat("ss.SSS");

        int i = 0;
        byte[] buf = new byte[size];

        List ds = new ArrayList();
        List receiveTimes = new ArrayList();
        // After 3000 ms with no datagram, receive throws SocketTimeoutException; the catch below
        // treats that as the end of the test.
        socket.setSoTimeout(3000);
        long t1 = System.currentTimeMillis();
        long substart = t1;
        long t_start = t1;
        long received = 0;

        DatagramPacket packet = new DatagramPacket(buf, buf.length);
        int count = 1;
        // takes up to 30 samples of at least 50 ms each, or stops on receive timeout
        while (true) {
            // count starts at 1 and rises once per recorded sample, so at most 30 samples are
            // taken.
            if (count >= 31) {
                break;
            }
            try {

                t1 = System.currentTimeMillis();
                socket.receive(packet);

                // Datagrams from other hosts are skipped and not counted; only the address string
                // is compared, not the port.
                if (!(remote_addr.getHostAddress().equals(packet.getAddress().getHostAddress()))) {
                    System.out.println("接收到的数据不是来自目标地址");
                    continue;
                }
                receiveTimes.add(t1);
            } catch (Exception e) {
                break;
            }
            i++;
            received++;
            // A sample closes on the first packet that arrives at least 50 ms after substart; i
            // counts packets in that window, and received counts the whole run.
            if ((System.currentTimeMillis() - substart) >= 50) {
                System.out.println("第" + count + "次获取");
                count++;
                Map map = new HashMap();
                long subend = System.currentTimeMillis();
                map.put("substart", Long.valueOf(substart));
                map.put("subend", Long.valueOf(subend));

                // Example: 40 packets of 1024 bytes in a window give 40960 bytes.
                long nums = (long) i * (long) size;
                map.put("package", Long.valueOf(nums));

                InetAddress local = packet.getAddress();
                String mess = new String(packet.getData(), 0, packet.getLength());
                String ipaddress = local.getHostAddress();
                int port = packet.getPort();
                System.out.println(sdf.format(Long.valueOf(System.currentTimeMillis())) + "-- receive " + nums + " messages");
                substart = System.currentTimeMillis();
                ds.add(map);
                i = 0;
            }

        }

        // report
        long t_current = System.currentTimeMillis();
        // When the loop ends by timeout, the elapsed time includes that wait of about 3000 ms.
        String report = report("接收报文来自 ", received * (long) size, t_current - t_start);

        // report bits
        Iterator it = ds.iterator();
        while (it.hasNext()) {
            Map mp = (Map) it.next();
            list.add(reportBit(Long.valueOf(String.valueOf(mp.get("package"))), Long.valueOf(String.valueOf(mp.get("subend"))) - Long.valueOf(String.valueOf(mp.get("substart")))));
        }

        return report;
    }

    /**
     * Splits a list of timestamps at its midpoint and reports two rates, treating each half as p2
     * packets of size bytes. Example: 5 entries give p2 = 2; the first rate spans t[2]-t[0] and
     * the second spans t[4]-t[2], each for 2*size bytes. Three or more entries are needed.
     */
    private void reportSegmentBits(int size, List ts, List<String> list) {

        if (ts != null && ts.size() > 2) {
            int p1 = ts.size() - 1;
            int p2 = ts.size() / 2;
            Long t1 = (Long) ts.get(0);
            Long t2 = (Long) ts.get(p1);
            Long t3 = (Long) ts.get(p2);

            long length = (long) p2 * (long) size;
            list.add(reportBit(length, t3 - t1));
            list.add(reportBit(length, t2 - t3));
        }
    }

    /**
     * With two or more entries, keeps the first and last values and replaces everything between
     * them with 8 random values. The result always has 10 strings formatted to two decimals,
     * written back into the same list.
     */
    private List interpolateSamples(List<String> samples) {

        if (samples.size() >= 2) {
            List limits = new ArrayList();
            Double min = Double.parseDouble(samples.get(0));
            Double max = Double.parseDouble(samples.get(samples.size() - 1));
            Double mid = 0.0;
            // mid is the absolute difference between the last and first values.
            if (max >= min) {
                mid = max - min;
            } else {
                mid = min - max;
            }

            Double p0 = min;
            DecimalFormat df = new DecimalFormat("0.00");
            limits.add(df.format(p0));

            Double last = max;
            for (int i = 1; i < 9; ++i) {

                Random r = new Random();
                // Each value falls in [min, min + mid + 5); e.g. first 10 and last 20 give values
                // from 10 up to just under 25.
                Double interpolate = min + r.nextDouble() * (mid + 5.0);
                limits.add(df.format(interpolate));

            }
            limits.add(df.format(last));

            samples.clear();
            samples.addAll(limits);
        }
        return samples;
    }

    /**
     * second is in milliseconds. Bytes per second are converted to Mbit/s using 1024*1024; e.g.
     * 1048576 bytes in 1000 ms give 1048576 B/s, then 1 MiB/s, then "8.00".
     */
    private String reportBit(long length, double second) {

        double bits = (double) length / (second / 1000);
        bits = bits / 1024 / 1024 * 8;

        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(bits);
    }

    /**
     * Builds a three-line summary of total size, throughput and bandwidth with 1024-based units.
     * Example: 104857600 bytes in 10000 ms give 100 Mbyte, 10240 KB/s shown as 10 MB/秒, and 81920
     * Kb/s, which is 80, so "80 Mb/秒".
     */
    private String report(String name, long length, double second) {

        StringBuilder sb = new StringBuilder();

        // Whole MiB by integer division; from 1000 MiB up, the total is shown in GiB.
        long current = length / (1024 * 1024);
        if (current < 1000) {

            sb.append("\n" + name + "，测试数据总数" + numberFormat.format(current) + "Mbyte ，用时 " + second + "毫秒 ");

        } else {

            sb.append("\n" + name + "，测试数据总数" + numberFormat.format((double) current / 1024) + "Gbyte ，用时 " + second + "毫秒 ");
        }

        double rate = (double) length / (second / 1000);
        rate = rate / 1024;
        if (rate < 1000) {
            sb.append("\n网络吞吐量: " + numberFormat.format(rate) + "KB/秒");
        } else {
            sb.append("\n网络吞吐量: " + numberFormat.format(rate / 1024) + "MB/秒");
        }

        // rate is still in KB/s here, so multiplying by 8 gives Kb/s.
        rate = rate * 8;
        if (rate < 1000) {
            sb.append("\n网络带宽: " + numberFormat.format(rate) + "Kb/秒");
        } else {
            double megabitRate = (rate / 1024);
            if (megabitRate > 1000) {

                sb.append("\n网络带宽: " + numberFormat.format(megabitRate / 1024) + "Gb/秒");
            } else {

                sb.append("\n网络带宽: " + numberFormat.format(megabitRate) + "Mb/秒");
            }
        }

        return sb.toString();
    }

    /**
     * Shared by every report call: the default locale, no grouping, and at most two fraction
     * digits.
     */
    static NumberFormat numberFormat = NumberFormat.getNumberInstance();

    static {
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * Runs one client test and returns the per-second Mbit/s strings. If an exception occurs, it
     * is printed and the list holds whatever was added before it.
     */
    public static List<String> testUdp(String remoteAddr, int remotePort, int num, int byteLength, boolean direction) {
        List<String> list = new ArrayList<String>();
        try {
            new JperfUDPUtil().start(true, direction, num, byteLength, "", 5000, remoteAddr, remotePort
                    , 200000, 200000, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void main(String[] args) throws UnknownHostException {
        // A download test: the client asks the server to send, with 500000 messages of 1024 bytes.
        testUdp("203.0.113.10", 5004, 500000, 1024, false);

    }
}
