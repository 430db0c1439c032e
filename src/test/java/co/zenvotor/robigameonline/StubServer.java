package co.zenvotor.robigameonline;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs stubs/server.py on the port that surefire's argLine names as the app's HTTP proxy, and
 * keeps what it prints (the SMS it would send).
 */
public class StubServer {
    private final Process process;
    private final List<String> output = new ArrayList<>();

    public StubServer(String trackedMsisdn) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of("python3", "stubs/server.py", "--port", System.getProperty("stub.port")));
        if (trackedMsisdn != null) {
            command.add("--msisdn");
            command.add(trackedMsisdn);
        }
        process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.appendTo(new File("target/stub.log"))).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String first = reader.readLine();
        if (first == null || !first.startsWith("Stub listening")) {
            throw new IOException("The stub did not start: " + first);
        }
        Thread pump = new Thread(() -> {
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    synchronized (output) {
                        output.add(line);
                    }
                }
            } catch (IOException ignored) {
                // the stub was stopped
            }
        });
        pump.setDaemon(true);
        pump.start();
    }

    /** The last activation code that the stub sent to the number as SMS, or null. */
    public String lastSmsCode(String number) {
        Pattern sms = Pattern.compile("SMS to " + Pattern.quote(number) + ": (\\d+)");
        String code = null;
        synchronized (output) {
            for (String line : output) {
                Matcher m = sms.matcher(line);
                if (m.matches()) {
                    code = m.group(1);
                }
            }
        }
        return code;
    }

    public void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
