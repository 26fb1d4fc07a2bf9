/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import i.a.a.b;
import i.a.a.c;

/**
 * Reads OpenVPN config text: one directive a line, '#' and ';' comments, inline
 * &lt;tag&gt;...&lt;/tag&gt; blocks. Only the remote servers are kept.
 */
public class ConfigParser {
  private final List<String> remotes = new ArrayList<>();

  public void parseConfig(Reader reader) throws IOException, ConfigParseError {
    BufferedReader lines = new BufferedReader(reader);
    String openTag = null;
    String line;
    while ((line = lines.readLine()) != null) {
      String text = line.trim();
      if (openTag != null) {
        if (text.equals("</" + openTag + ">")) {
          openTag = null;
        }
        continue;
      }
      if (text.isEmpty() || text.startsWith("#") || text.startsWith(";")) {
        continue;
      }
      if (text.startsWith("<") && text.endsWith(">")) {
        openTag = text.substring(1, text.length() - 1);
        continue;
      }
      String[] words = text.split("\\s+");
      if (words[0].equals("remote")) {
        if (words.length < 2 || words[1].startsWith("#") || words[1].startsWith(";")) {
          throw new ConfigParseError("remote has no host");
        }
        // Only the host is kept here; the library's parser also reads the optional port and
        // protocol words after it.
        remotes.add(words[1]);
      }
    }
    if (openTag != null) {
      throw new ConfigParseError("inline block <" + openTag + "> is not closed");
    }
  }

  /** A profile with one connection per remote line. */
  public c convertProfile() {
    c profile = new c();
    profile.R = new b[remotes.size()];
    for (int i = 0; i < remotes.size(); i++) {
      profile.R[i] = new b();
      profile.R[i].b = remotes.get(i);
    }
    return profile;
  }

  public static class ConfigParseError extends Exception {
    public ConfigParseError(String message) {
      super(message);
    }
  }
}
