/*
 * Reads and writes one properties file at the root of external storage; both calls swallow
 * IOException after logging it.
 */
package com.sylator.toolutils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 外部存储上的 SDK 模拟器测试支付配置
 */
public class CommonHelper {

    private static final String PROPERTIES_FILE_NAME = "sylator_sdk.properties";

    private CommonHelper() {
    }

    private static File propertiesFile() {
        return new File(Environment.getExternalStorageDirectory(), PROPERTIES_FILE_NAME);
    }

    public static Properties getProperties() {
        Properties properties = new Properties();
        File file = propertiesFile();
        // A missing file yields empty properties; after a read error the Properties object is
        // still returned, with whatever it holds.
        if (file.exists()) {
            try (InputStream inputStream = new FileInputStream(file)) {
                properties.load(inputStream);
            } catch (IOException e) {
                DebugLog.e("CommonHelper", "getProperties " + e);
            }
        }
        return properties;
    }

    public static void storeProperties(Properties properties) {
        // FileOutputStream truncates the file, so each store replaces all earlier entries.
        try (OutputStream outputStream = new FileOutputStream(propertiesFile())) {
            properties.store(outputStream, null);
        } catch (IOException e) {
            DebugLog.e("CommonHelper", "storeProperties " + e);
        }
    }
}
