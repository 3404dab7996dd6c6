/*
 * Fetches challenge parameters over HTTP, solves a series of hash-based proof-of-work rounds on
 * timer-started background threads, and joins the results into a string that getSensorData hands
 * out. Control runs from initialize to applyResponse, either directly or through getParamsDelayed
 * and fetchChallenge. It then passes to scheduleSolve and solveChallenge once per round, and on to
 * buildPowData and powFinished, which stores the result through PowStorage. All of these share the
 * singleton's fields across threads, with state as the common gate: 0 is idle, 1 means a fetch or
 * solve session is running, and 2 makes the solver and fetcher cancel. State changes, the fetch
 * gate, the powData/useCount update and getSensorData run under the instance lock.
 */
package app.challenge;

import logging.Log;

import android.app.Application;
import android.os.SystemClock;

import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eagerly created singleton whose protected hooks (onError, powCancel, powFinished, powMiniSolved,
 * powRestart) are the points a subclass can override.
 */
public class PowClient {
    private static final String EMPTY_STRING = "";
    private static final String BLANK_STRING = "";
    /**
     * At its initial value 6106 the flowCounter <= 6105 checks in fetchChallenge fail, so those
     * blocks are skipped.
     */
    public static int flowCounter = 6106;
    /**
     * Caps how many times a failed periodic fetch (type 0) is rescheduled before applyResponse
     * resets the count.
     */
    private static final int MAX_RETRIES = 10;
    /**
     * Number of rounds solved per challenge before the result string is built.
     */
    private static final int SOLVE_ROUNDS = 10;
    /**
     * While jumpSeed stays 6698, the branch in bytesToHex that tests jumpSeed ^ 6698 is skipped.
     */
    public static int jumpSeed = 6698;
    private static final Locale LOCALE = Locale.US;
    private static final PowClient INSTANCE = new PowClient();

    /**
     * Base modulus for the rounds; round k uses difficulty + k.
     */
    private long difficulty;
    private long delayMs;
    /**
     * Per-round time budget in milliseconds, checked once every 1000 failed attempts.
     */
    private long timeoutMs;
    /**
     * getSensorData starts a refetch once useCount reaches 90% of this; it is read only for type 0
     * responses.
     */
    private long refreshThreshold;
    private String baseUrl;
    private String signature;
    private String challengeToken;
    /**
     * Lifetime in seconds; callers multiply it by 1000 before comparing it with uptime values.
     */
    private long ttl;
    private String androidId;
    private long startTime;
    /**
     * Session-specific prefix of every hashed candidate, so solutions from one session do not
     * carry over to another.
     */
    private String hashPrefix;
    private long lastSolveTime;
    private int solvedCount;
    private int attemptCount;
    /**
     * Starts at -1 so getSensorData does not return empty before any response; 0 means the server
     * asked for no proof of work.
     */
    private int resultCode = -1;
    /**
     * Parallel lists with one entry per solved round, written in the same order by solveChallenge.
     */
    private ArrayList solveNonces = new ArrayList();
    private ArrayList solveTimes = new ArrayList();
    private ArrayList solveAttempts = new ArrayList();
    private String pendingData = "";
    private String powData = "";
    private int useCount = 0;
    private String statusText = "";
    /**
     * 0 idle, 1 session running (set in fetchChallenge and kept through solving), 2 cancel
     * requested.
     */
    private int state = 0;
    private int retryCount = 0;

    PowClient() {
    }

    /**
     * Treats the bytes as a big-endian unsigned number and reduces it with Horner's rule, so the
     * full value is never built. For {0x01, 0x02} with modulus 7, the first step gives 1 % 7 = 1,
     * then (2 | 1 << 8) = 258 and 258 % 7 = 6, which matches 0x0102 = 258 ≡ 6. OR acts as addition
     * because the shifted remainder has zero low bits. With modulus 0 the first division throws
     * and the catch returns 0.
     */
    private long reduceModulo(byte[] bytes, long modulus) {
        long remainder = 0;
        try {
            for (int i = 0; i < bytes.length; i++) {
                remainder = ((bytes[i] & 255) | (remainder << 8)) % modulus;
            }
            return remainder;
        } catch (Exception e) {
            ErrorReporter.logException(e);
            return remainder;
        }
    }

    /**
     * Copies the response fields into the instance; a missing key throws, so it returns false with
     * the earlier fields already overwritten. Type 0 is the periodic flow and type 1 a one-shot
     * fetch.
     */
    private Boolean applyResponse(JSONObject json, int i) {
        try {
            this.resultCode = json.getInt(StringDecoder.decode(""));
            this.challengeToken = json.getString(StringDecoder.decode(""));
            this.ttl = json.getLong(StringDecoder.decode(""));
            this.difficulty = json.getLong(StringDecoder.decode(""));
            this.delayMs = json.getLong(StringDecoder.decode(""));
            if (i == 0) {
                this.refreshThreshold = json.getLong("");
            }
            this.timeoutMs = json.getLong(StringDecoder.decode(""));
            this.signature = json.getString(StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.resultCode + StringDecoder.decode("") + this.challengeToken + StringDecoder.decode("") + this.ttl + StringDecoder.decode("") + this.difficulty + StringDecoder.decode("") + this.delayMs + StringDecoder.decode("") + this.refreshThreshold + StringDecoder.decode("") + this.timeoutMs + StringDecoder.decode("") + this.signature);
            // A nonzero result code opens a fresh session: retries reset, a new start time, prefix
            // and header, and the first round scheduled 100 ms later.
            if (this.resultCode != 0) {
                this.statusText = StringDecoder.decode("");
                this.retryCount = 0;
                // startTime is also used in solveChallenge's ttl check and in the total duration
                // logged by buildPowData.
                this.startTime = SystemClock.uptimeMillis();
                this.hashPrefix = this.androidId + this.startTime + this.challengeToken;
                this.pendingData = this.androidId + "" + this.startTime + "" + this.challengeToken + "" + this.difficulty + "" + this.signature;
                // Gives the first round's interval its starting point at the session start.
                this.lastSolveTime = SystemClock.uptimeMillis();
                this.solvedCount = 0;
                // A cancel requested during the fetch is honoured here; the early return also
                // skips the ttl refetch below.
                if (this.state == 2) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    powCancel();
                    return Boolean.valueOf(true);
                }
                scheduleSolve(100, i);
            } else {
                setState(0);
                this.statusText = StringDecoder.decode("");
            }
            // Periodic flow only: refetches after the ttl, e.g. a ttl of 300 gives 300000 ms, even
            // when the result code was 0.
            if (i == 0) {
                getParamsDelayed(this.ttl * 1000, i);
            }
            return Boolean.valueOf(true);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            e.printStackTrace();
            return Boolean.valueOf(false);
        }
    }

    /**
     * Appends one formatted entry per byte into a builder presized to twice the byte count.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        int length = bytes.length;
        int i = 0;
        while (i < length) {
            stringBuilder.append(String.format(StringDecoder.decode(""), new Object[]{Byte.valueOf(bytes[i])}));
            i++;
            if (!((jumpSeed ^ 6698) == 0)) {
                int seed;
                do {
                    seed = jumpSeed;
                } while (seed + 26 != 9);
                jumpSeed = (seed + seed) ^ 1630;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The synchronized check-and-set keeps overlapping timers from starting two sessions. Because
     * state stays 1 until solving finishes, any refetch triggered mid-session returns here without
     * fetching.
     */
    private void fetchChallenge(int i) {
        synchronized (this) {
            int current = this.state;
            if (current != 0) {
                if (current == 2) {
                    powCancel();
                }
                return;
            }
            this.state = 1;
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject response = null;
        HttpURLConnection connection = null;
        boolean success = false;
        // set when the request ended with an open connection; gates the flowCounter check below
        boolean reachedGuard = false;
        try {
            try {
                String url = buildURL();
                // The connection is wrapped by the monitoring libraries before the cast; the
                // request is sent at getResponseCode.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(FS.urlconnection_wrapInstance(new URL(url).openConnection())));
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod(StringDecoder.decode(""));
                connection.setUseCaches(false);
                connection.setRequestProperty(StringDecoder.decode(""), DeviceInfo.getUserAgent());
                int responseCode = connection.getResponseCode();
                // A non-200 status leaves response null and success false, which later counts as a
                // failure.
                if (responseCode == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuffer buffer = new StringBuffer();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        buffer.append(line);
                    }
                    reader.close();
                    response = new JSONObject(buffer.toString());
                    success = true;
                } else {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + responseCode);
                }
                reachedGuard = true;
            } catch (JSONException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            } catch (Exception e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
                e.printStackTrace();
                reachedGuard = connection != null;
            }
        } finally {
            // Disconnects on every path, including after exceptions, once a connection was opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // control-flow guard, only entered once flowCounter has been lowered elsewhere
        if (reachedGuard && flowCounter <= 6105) {
            while (true) {
                int counter = flowCounter;
                int probe = counter + 104;
                if (probe != 52) {
                    if (probe != 70) {
                        if (probe != 182) {
                            continue;
                        }
                        while (true) {
                            flowCounter = (flowCounter + counter) * 110 * 38;
                        }
                    }
                } else {
                    flowCounter = counter * 64 * 46;
                    if (jumpSeed <= 6697) {
                        int seed;
                        do {
                            seed = jumpSeed;
                        } while (seed + 234 != 70);
                        while (true) {
                            jumpSeed = jumpSeed * 20 % 50 + seed;
                        }
                    }
                }
                flowCounter = (flowCounter >> 24) + counter + counter;
                if (jumpSeed <= 6697) {
                    while (true) {
                        int seed = jumpSeed;
                        int seedProbe = seed + 117;
                        if (seedProbe != 22) {
                            if (seedProbe != 42) {
                                continue;
                            }
                            jumpSeed = seed * 83 % 12;
                            break;
                        }
                        while (true) {
                            jumpSeed = jumpSeed * 59 * 75;
                        }
                    }
                }
            }
        }
        try {
            // With a parsed body, applyResponse's result decides; without one, the fetch failed.
            boolean failed = response != null ? !applyResponse(response, i).booleanValue() : !success;
            if (failed) {
                onError(StringDecoder.decode(""));
                // One-shot fetches are not retried; they only return to idle.
                if (i == 1) {
                    setState(0);
                    return;
                }
                // Periodic fetches retry every 5 s, up to MAX_RETRIES times in a row; e.g. after
                // ten consecutive failures no further fetch is queued. Setting idle after queueing
                // works because the retry runs only 5 s later, when fetchChallenge checks the
                // state again.
                int retries = this.retryCount;
                if (retries < MAX_RETRIES) {
                    this.retryCount = retries + 1;
                    getParamsDelayed(5000L, i);
                }
                setState(0);
                return;
            }
        } catch (Exception e) {
            ErrorReporter.logException(e);
            return;
        }
        // control-flow guard, only entered once flowCounter has been lowered elsewhere
        if (flowCounter <= 6105) {
            int counter;
            while (true) {
                counter = flowCounter;
                int probe = counter + 182;
                int next;
                if (probe != 63) {
                    if (probe != 117) {
                        if (probe == 159) {
                            break;
                        }
                        if (probe != 348) {
                            continue;
                        }
                        flowCounter = (counter >> 79) % 5;
                    }
                    next = (flowCounter + counter) * 43;
                } else {
                    next = counter * 93 + counter;
                }
                flowCounter = next;
                break;
            }
            flowCounter = flowCounter % 34 + counter;
            return;
        }
    }

    /**
     * Runs solveChallenge on a new thread after the delay, using a new Timer per call. A delay of
     * zero or less schedules nothing, which ends the session without a next round.
     */
    private void scheduleSolve(final long time, final int type) {
        if (time <= 0)
            return;
        try {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    Thread thread = new Thread(new Runnable(){

                        @Override
                        public void run() {
                            solveChallenge(type);

                        }});
                    thread.start();
                }
            }, time);
        } catch (IllegalArgumentException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            return;
        }
    }
    public static PowClient getInstance() {
        return INSTANCE;
    }

    /**
     * Solves one round. Random nonces are appended to the prefix and target, hashed, and accepted
     * when the digest modulo the target is zero, so roughly target attempts are expected. For
     * example, difficulty 5000 in round 3 gives modulus 5003. A round that runs past the time
     * budget is handed to a later call, and after SOLVE_ROUNDS successes the session is finalized.
     */
    private void solveChallenge(int i) {
        if (state == 2) {
            resetSolver();
            return;
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + solvedCount);
        statusText = StringDecoder.decode("") + solvedCount;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // The target is recomputed from solvedCount, so a rescheduled round resumes with the
            // same modulus.
            long target = difficulty + solvedCount;
            Random random = new Random();
            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(LOCALE);
            numberFormat.applyPattern(StringDecoder.decode(""));
            boolean solved = false;
            long elapsed = 0L;
            while (!solved) {
                String nonce = numberFormat.format(random.nextDouble());
                String candidate = hashPrefix + target + nonce;
                // The algorithm name comes from the decoded string; a fresh digest is created for
                // each attempt.
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
                digest.update(candidate.getBytes());
                if (reduceModulo(digest.digest(), target) == 0L) {
                    long now = SystemClock.uptimeMillis();
                    elapsed = now - uptimeMillis;
                    long sinceLastSolve = now - lastSolveTime;
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + candidate + StringDecoder.decode("") + solvedCount + StringDecoder.decode("") + attemptCount + StringDecoder.decode("") + sinceLastSolve + StringDecoder.decode(""));
                    // Records the nonce, the attempt count (which carries across timeout
                    // reschedules) and the time since the previous solve.
                    solveNonces.add(nonce);
                    solveAttempts.add(Integer.valueOf(attemptCount));
                    solveTimes.add(Long.valueOf(sinceLastSolve));
                    solved = true;
                } else if (++attemptCount % 1000 == 0) {
                    elapsed = SystemClock.uptimeMillis() - uptimeMillis;
                    long timeout = this.timeoutMs;
                    if (elapsed > timeout && state != 2) {
                        // took too long: hand the rest of this round to a later run
                        scheduleSolve(timeout + 1000L, i);
                        break;
                    }
                }
                // Cancellation is polled after every attempt, so a state of 2 stops the work
                // within one hash.
                if (state == 2) {
                    resetSolver();
                    return;
                }
            }
            // Reached only through the timeout break, where a later run has already been queued.
            if (!solved) {
                return;
            }
            solvedCount++;
            lastSolveTime = SystemClock.uptimeMillis();
            powMiniSolved(solvedCount);
            if (solvedCount < SOLVE_ROUNDS) {
                attemptCount = 0;
                // Waits delayMs plus this round's solve time before starting the next round.
                scheduleSolve(delayMs + elapsed, i);
                return;
            }
            attemptCount = 0;
            buildPowData();
            // Fresh lists are created only after buildPowData has read the old ones.
            solveNonces = new ArrayList();
            solveTimes = new ArrayList();
            solveAttempts = new ArrayList();
            setState(0);
            // Periodic flow only: a session that outlasted its ttl triggers an immediate refetch.
            if (SystemClock.uptimeMillis() - startTime > ttl * 1000L && i == 0) {
                getParamsDelayed(100L, i);
            }
            powFinished();
        } catch (NoSuchAlgorithmException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Clears all per-session progress, then notifies subclasses through powCancel.
     */
    private void resetSolver() {
        solvedCount = 0;
        attemptCount = 0;
        solveNonces = new ArrayList();
        solveTimes = new ArrayList();
        solveAttempts = new ArrayList();
        powCancel();
    }

    /**
     * Writes the header followed by the nonces, times and attempt counts in that order; each list
     * is followed by one deleteCharAt that trims the last character appended. Any exception,
     * including one from deleteCharAt, is logged and leaves powData unchanged.
     */
    private void buildPowData() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(pendingData);
            stringBuilder.append("");
            Iterator it = solveNonces.iterator();
            while (it.hasNext()) {
                stringBuilder.append((String) it.next());
                stringBuilder.append("");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.append("");
            it = solveTimes.iterator();
            while (it.hasNext()) {
                stringBuilder.append((Long) it.next());
                stringBuilder.append("");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.append("");
            Iterator it2 = solveAttempts.iterator();
            while (it2.hasNext()) {
                stringBuilder.append((Integer) it2.next());
                stringBuilder.append("");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            // Publishes the string and its use counter together, so getSensorData never pairs a
            // new result with an old count.
            synchronized (this) {
                powData = stringBuilder.toString();
                useCount = 0;
            }
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + powData);
            long uptimeMillis = SystemClock.uptimeMillis() - startTime;
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + uptimeMillis + StringDecoder.decode(""));
            statusText = StringDecoder.decode("") + uptimeMillis + StringDecoder.decode("");
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    String buildURL() {
        return this.baseUrl + StringDecoder.decode("");
    }

    /**
     * The call is ignored if either argument is null, keeping any earlier configuration.
     */
    void configurePoW(Application app, String baseUrl) {
        if (app != null && baseUrl != null) {
            this.baseUrl = baseUrl;
            this.androidId = DeviceInfo.getAndroidId(app);
        }
    }

    String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Same scheduling pattern as scheduleSolve, running fetchChallenge on a new thread;
     * non-positive delays are dropped.
     */
    void getParamsDelayed(final long time, final int type) {
        if (time <= 0)
            return;
        try {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    Thread thread = new Thread(new Runnable(){

                        @Override
                        public void run() {
                            fetchChallenge(type);

                        }});
                    thread.start();
                }
            }, time);
        } catch (IllegalArgumentException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            return;
        }
    }

    String getPowData() {
        return this.powData;
    }

    /**
     * Returns, in order of preference: empty when proof of work is off; the finished result; the
     * session header if solving has not finished; otherwise the stored previous response. Each use
     * of a finished result is counted. With a threshold of 50, the 45th call and every call after
     * it queue a refetch, which fetchChallenge ignores while a session is running.
     */
    public synchronized String getSensorData() {
        if (this.resultCode == 0) {
            return "";
        }
        if (this.powData.length() == 0) {
            if (this.pendingData.length() == 0) {
                return PowStorage.getInstance().getPoWResponse();
            }
            return this.pendingData;
        }
        this.useCount++;
        if (((double) this.useCount) >= ((double) this.refreshThreshold) * 0.9d) {
            getParamsDelayed(100, 0);
        }
        return this.powData;
    }

    int getState() {
        return this.state;
    }

    public String getStatus() {
        return this.statusText;
    }

    long getTtl() {
        return this.ttl;
    }

    /**
     * With initial JSON the response is applied at once as the periodic type; without it, a fetch
     * runs after 1 s.
     */
    public void initialize(Application app, String baseUrl, JSONObject JObj) {
        configurePoW(app, baseUrl);
        if (JObj == null) {
            getParamsDelayed(1000, 0);
        } else {
            applyResponse(JObj, 0);
        }
    }

    protected void onError(String message) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + message);
    }

    protected void powCancel() {
    }

    /**
     * Persists the finished result so later getSensorData calls can fall back to it before a new
     * session completes.
     */
    protected void powFinished() {
        PowStorage.getInstance().savePoWResponse(this.powData);
    }

    protected void powMiniSolved(int n) {
    }

    protected void powRestart(int n) {
    }

    /**
     * Writes under the same lock that fetchChallenge uses for its check-and-set.
     */
    void setState(int n) {
        synchronized (this) {
            this.state = n;
        }
    }
}
