// Stand-in for Firebase's InstanceIdResult (the served one needs a FirebaseApp): carries the token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
