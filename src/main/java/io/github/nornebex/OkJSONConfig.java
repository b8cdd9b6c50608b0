/*
 * Empty settings type that every serializer accepts and passes on to nested calls.
 */
package io.github.nornebex;

public class OkJSONConfig {

}
