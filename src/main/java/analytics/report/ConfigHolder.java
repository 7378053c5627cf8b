/*
 * Holds one shared, mutable key configuration through an eagerly created static instance;
 * EventUploader reads it and overwrites its fields when it sets up or rotates keys.
 */
package analytics.report;

public class ConfigHolder {

  public static ConfigHolder instance = new ConfigHolder();

  public class Config {
    public String publicKey;
    public long updateTime = 0;
    public String aesKey;
    public String encryptedKey;
  }

  public ConfigHolder() {
    this.config = new Config();
  }

  public Config config;
}
