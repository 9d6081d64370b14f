/*
 * Posts batches of log JSON to the logging endpoint over HTTP, with a security token carried in a
 * request header. makeFasterRequest is the entry point. It fetches a token through generateToken
 * when none is held, posts through makeFasterRequestExec, and on a 500 reply fetches a new token
 * and retries once. The token lives in the instance, so one object reuses it across every batch it
 * sends. convertStreamToString reads response bodies for console output, and read is a separate
 * stream-to-string helper.
 */
package com.DraneTor.logcollection;

import com.DraneTor.util.AppLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogCollectionWebDataSync {


    /**
     * Static, so the URL is built once when the class loads.
     */
    private static String tokenGetUrl = com.DraneTor.callback.ApiManager.getBaseUrl() + "WMService/api/v1/security/getToken/YOUR_SOURCE_SYSTEM_ID";

    /**
     * Stays null until generateToken succeeds, and a failed refresh leaves the previous value in
     * place.
     */
    private String token = null;
    /**
     * Appends "\n" after every line, so a body "a\nb" comes back as "a\nb\n". The stream is closed
     * even when reading fails.
     */
    private static String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Issues a GET, reads only the first line of the body, parses it as JSON, and URL-decodes its
     * "responseObject". Every failure is printed and swallowed, so the token keeps its previous
     * value.
     */
    private void generateToken(){


        try {
            URL obj = new URL(tokenGetUrl);
            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();

            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);

            conn.setDoInput(true);
            conn.setDoOutput(false);

            conn.setRequestMethod("GET");

            conn.connect();

            int responseCode = conn.getResponseCode();

            AppLog.d("GET_TOKEN","Get Token Response Code "+responseCode);

            // getInputStream throws for status codes of 400 and above, which sends control to the
            // catch block.
            InputStream inputStream = conn.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String str;
            try {
                str = bufferedReader.readLine();
            } finally {
                bufferedReader.close();
                conn.disconnect();
            }


            JSONObject tokenResponse = new JSONObject(str);
            String tokenEnc = tokenResponse.get("responseObject").toString();
            // For example, a responseObject of "a%2Bb" decodes to "a+b".
            String token = URLDecoder.decode(tokenEnc, "utf-8");

            this.token = token;


        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception message : "+e.getMessage());
        }

    }

    /**
     * Returns the HTTP status. It returns -1 when the data is an empty array "[]" or when anything
     * throws, including on invalid JSON, and the caller treats -1 as a failure.
     */
    private int makeFasterRequestExec(String URL,String data, String logDataTypeName, String version) throws IOException {
       try {

            URL url = new URL(URL);

            JSONArray jsonArray = new JSONArray(data);

            if(jsonArray.length()>0) {

                // Only data is URL-encoded, while dataTypeName and version are appended as given.
                String urlParameters = "data="+ URLEncoder.encode(data, "UTF-8")+"&dataTypeName=" +logDataTypeName+ "&version=" + version;
                System.out.println("makeFasterRequestExec data : "+data);
                System.out.println("makeFasterRequestExec urlParameters : "+urlParameters);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                connection.setRequestProperty("sourceSystemId", "YOUR_SOURCE_SYSTEM_ID");
                connection.setRequestProperty("tokenKey",this.token);

                connection.setReadTimeout(10000 /* milliseconds */);
                connection.setConnectTimeout(15000 /* milliseconds */);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf8");

                connection.setRequestMethod("POST");

                // Writing the body opens the connection, so the later connect call has no further
                // effect.
                OutputStream os = connection.getOutputStream();
                os.write(urlParameters.getBytes());
                os.close();

                connection.connect();

                int responseCode = connection.getResponseCode();
                System.out.println("ResponseCode : " + responseCode);
                // For status 400 and above, the body is read from the error stream, which may be
                // null.
                InputStream responseStream = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                System.out.println("Response : " + (responseStream != null ? convertStreamToString(responseStream) : ""));

                return responseCode;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Gives a 500 one retry with a new token: 500 then 200 returns 200, and 500 twice returns 500.
     * Any other code returns after the first attempt.
     */
    public int makeFasterRequest(String URL, String data, String logDataTypeName, String version) throws IOException {

       if(this.token == null){
           this.generateToken();
       }

       int responseCode =  this.makeFasterRequestExec(URL,data,logDataTypeName,version);
       if(responseCode == 500){
           this.generateToken();
           responseCode = this.makeFasterRequestExec(URL,data,logDataTypeName,version);
       }

       return responseCode;
    }

    /**
     * Copies the input in chunks of up to 16 bytes and decodes the result with the platform
     * default charset. It closes the stream after reaching the end.
     */
    public String read(InputStream is) throws IOException {
        String s = "";
        byte[] b = new byte[16];
        StringBuilder sb = new StringBuilder();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int tmp;
        while( (tmp = is.read(b)) != -1 ){
            byte[] t = new byte[tmp];
            System.arraycopy(b, 0, t, 0, tmp);
            bos.write(t, 0, tmp);
        }
        sb.append(new String(bos.toByteArray()));
        is.close();
        s = sb.toString();
        sb.delete(0, sb.length());
        sb = null;
        return s;
    }




}
