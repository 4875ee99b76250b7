// Stand-in for com.facebook.GraphResponse (Facebook SDK): the answer to a GraphRequest; the code
// reads the JSON the callback is given instead.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
