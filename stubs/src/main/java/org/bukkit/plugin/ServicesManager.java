// Stand-in for Bukkit's ServicesManager: the providers of services, such as Vault's economy, by their type.
package org.bukkit.plugin;

public interface ServicesManager {

    <T> void register(Class<T> service, T provider);

    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
