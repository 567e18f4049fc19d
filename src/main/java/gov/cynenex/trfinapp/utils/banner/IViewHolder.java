/*
 * Declares a public generic interface with type parameter T and no methods.
 */
package gov.cynenex.trfinapp.utils.banner;

public interface IViewHolder<T>{
}
