/*
 * Both methods are static and keep no state; to_string reverses to_name for components whose id
 * holds no '.', so "a/b.k" becomes (a, "") and (b, k) and back again.
 */
package org.pelviria.name;

import java.util.StringTokenizer;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.InvalidName;

/**
 * Converts between a string name such as "a/b.kind" and CORBA name components: components are
 * separated by '/', and the id from the kind by the last '.'.
 */
public class NameHelper {

    public static NameComponent[] to_name(String name) throws InvalidName {
        if (name == null || name.length() == 0) {
            throw new InvalidName();
        }
        // StringTokenizer skips empty tokens, so "a//b" gives the same components as "a/b", and
        // "/a/" the same as "a".
        StringTokenizer tokens = new StringTokenizer(name, "/");
        NameComponent[] components = new NameComponent[tokens.countTokens()];
        for (int i = 0; i < components.length; i++) {
            String token = tokens.nextToken();
            int pos = token.lastIndexOf('.');
            if (pos < 0) {
                components[i] = new NameComponent(token, "");
            } else {
                // Only the last dot splits: "x.y.z" gives id "x.y" and kind "z", while "x." gives
                // id "x" and an empty kind, which to_string writes back as "x".
                components[i] = new NameComponent(token.substring(0, pos), token.substring(pos + 1));
            }
        }
        // Reached for a name made only of slashes, such as "/", which yields no tokens.
        if (components.length == 0) {
            throw new InvalidName();
        }
        return components;
    }

    public static String to_string(NameComponent[] name) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < name.length; i++) {
            if (i > 0) buffer.append('/');
            buffer.append(name[i].id);
            if (name[i].kind.length() > 0) buffer.append('.').append(name[i].kind);
        }
        return buffer.toString();
    }
}
