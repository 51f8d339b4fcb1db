package start;

import backend.SimulatorBackend;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: starts the backend stand-in on the app's default base URL port,
 * then boots the app in Robolectric (the host) and prints what the first screen shows.
 */
public class StartApp {
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SimulatorBackend backend = SimulatorBackend.start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port() + "/");
        Result result = new JUnitCore().run(FirstScreen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
