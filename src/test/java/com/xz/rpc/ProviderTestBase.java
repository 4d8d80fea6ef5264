package com.xz.rpc;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import javax.sql.DataSource;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Starts the provider once per JVM from the same Spring XML as com.alibaba.dubbo.container.Main,
 * and gives facade references over Dubbo on loopback, so calls go through hessian2 as a caller's do.
 */
public abstract class ProviderTestBase {
    private static ClassPathXmlApplicationContext context;
    private static final Map<Class<?>, Object> facades = new HashMap<>();

    protected static synchronized ClassPathXmlApplicationContext context() {
        if (context == null) {
            context = new ClassPathXmlApplicationContext("classpath*:META-INF/spring/*.xml");
            context.registerShutdownHook();
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    protected static synchronized <T> T facade(Class<T> type) {
        return (T) facades.computeIfAbsent(type, t -> {
            int port = context().getBean(ProtocolConfig.class).getPort();
            ReferenceConfig<T> reference = new ReferenceConfig<>();
            reference.setApplication(new ApplicationConfig("xz-rpc-test"));
            reference.setInterface(type);
            reference.setUrl("dubbo://127.0.0.1:" + port);
            reference.setTimeout(30000);
            reference.setRetries(0);
            return reference.get();
        });
    }

    /** SQL on the provider's database, for the rows a test needs. */
    protected static JdbcTemplate jdbc() {
        return new JdbcTemplate(context().getBean("dataSource", DataSource.class));
    }

    /** Inserts a test row and returns its generated id (each jdbc() call may use another connection). */
    protected static int insert(String sql, Object... args) {
        KeyHolder key = new GeneratedKeyHolder();
        jdbc().update(con -> {
            PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, key);
        return key.getKey().intValue();
    }
}
