// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication): the result of a
// sign-in; the code reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
