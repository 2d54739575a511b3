package com.evberia.lib.common.reflection;

import com.evberia.lib.common.log.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers, handed out through ReflectionCommon.getCommom(). Each print method logs
 * (tag "ReflectionUtils") what its get counterpart returns. Members are described as
 * "modifiers type name" or "modifiers [return type] name(parameter types)"; the declared ones
 * include private members, the public ones include inherited members.
 */
public class ReflectionUtils implements ReflectionInterface {

    private static final String TAG = "ReflectionUtils";

    private static final ReflectionUtils instance = new ReflectionUtils();

    private ReflectionUtils() {
    }

    public static ReflectionUtils getInstance() {
        return instance;
    }

    private static void print(String title, Object value) {
        Logger.i(TAG, title + ": " + value);
    }

    @Override
    public void printAll(Class<?> clas) {
        printPackage(clas);
        printClassName(clas);
        printSuperClassName(clas);
        printInterfaces(clas);
        printInterfaceGenericParameterizedTypes(clas);
        printSuperClassGenericParameterizedType(clas);
        printFields(clas);
        printPublicFields(clas);
        printConstructors(clas);
        printMethods(clas);
        printPublicMethods(clas);
        printAnnotations(clas);
    }

    @Override
    public void printPackage(Class<?> clas) {
        print("package", getPackage(clas));
    }

    @Override
    public void printClassName(Class<?> clas) {
        print("class", getClassName(clas));
    }

    @Override
    public void printSuperClassName(Class<?> clas) {
        print("super class", getSuperClassName(clas));
    }

    @Override
    public void printInterfaces(Class<?> clas) {
        print("interfaces", getInterfaces(clas));
    }

    @Override
    public void printInterfaceGenericParameterizedTypes(Class<?> clas) {
        print("interface type arguments", getInterfaceGenericParameterizedTypes(clas));
    }

    @Override
    public void printSuperClassGenericParameterizedType(Class<?> clas) {
        print("super class type argument", getSuperClassGenericParameterizedType(clas));
    }

    @Override
    public void printFields(Class<?> clas) {
        print("fields", getFields(clas));
    }

    @Override
    public void printPublicFields(Class<?> clas) {
        print("public fields", getPublicFields(clas));
    }

    @Override
    public void printConstructors(Class<?> clas) {
        print("constructors", getConstructors(clas));
    }

    @Override
    public void printMethods(Class<?> clas) {
        print("methods", getMethods(clas));
    }

    @Override
    public void printPublicMethods(Class<?> clas) {
        print("public methods", getPublicMethods(clas));
    }

    @Override
    public void printAnnotations(Class<?> clas) {
        print("annotations", getAnnotations(clas));
    }

    @Override
    public String getPackage(Class<?> clas) {
        Package p = clas.getPackage();
        return p == null ? "" : p.getName();
    }

    @Override
    public String getClassName(Class<?> clas) {
        return clas.getName();
    }

    @Override
    public String getSuperClassName(Class<?> clas) {
        Class<?> superClass = clas.getSuperclass();
        return superClass == null ? null : superClass.getName();
    }

    @Override
    public List<String> getInterfaces(Class<?> clas) {
        List<String> names = new ArrayList<>();
        for (Class<?> i : clas.getInterfaces()) {
            names.add(i.getName());
        }
        return names;
    }

    /**
     * The class arguments given to the interfaces the class implements.
     */
    @Override
    public List<Class<?>> getInterfaceGenericParameterizedTypes(Class<?> clas) {
        List<Class<?>> types = new ArrayList<>();
        for (Type type : clas.getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class) {
                        types.add((Class<?>) argument);
                    }
                }
            }
        }
        return types;
    }

    /**
     * The first class argument given to the superclass, or null.
     */
    @Override
    public Class<?> getSuperClassGenericParameterizedType(Class<?> clas) {
        Type type = clas.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        return null;
    }

    @Override
    public List<StringBuilder> getFields(Class<?> clas) {
        return describeFields(clas.getDeclaredFields());
    }

    @Override
    public List<StringBuilder> getPublicFields(Class<?> clas) {
        return describeFields(clas.getFields());
    }

    private static List<StringBuilder> describeFields(Field[] fields) {
        List<StringBuilder> list = new ArrayList<>();
        for (Field field : fields) {
            list.add(modifiers(field).append(field.getType().getSimpleName()).append(' ').append(field.getName()));
        }
        return list;
    }

    @Override
    public List<StringBuilder> getConstructors(Class<?> clas) {
        List<StringBuilder> list = new ArrayList<>();
        for (Constructor<?> constructor : clas.getDeclaredConstructors()) {
            list.add(parameters(modifiers(constructor).append(clas.getSimpleName()), constructor.getParameterTypes()));
        }
        return list;
    }

    @Override
    public List<StringBuilder> getMethods(Class<?> clas) {
        return describeMethods(clas.getDeclaredMethods());
    }

    @Override
    public List<StringBuilder> getPublicMethods(Class<?> clas) {
        return describeMethods(clas.getMethods());
    }

    private static List<StringBuilder> describeMethods(Method[] methods) {
        List<StringBuilder> list = new ArrayList<>();
        for (Method method : methods) {
            StringBuilder builder = modifiers(method).append(method.getReturnType().getSimpleName()).append(' ').append(method.getName());
            list.add(parameters(builder, method.getParameterTypes()));
        }
        return list;
    }

    private static StringBuilder modifiers(Member member) {
        String modifiers = Modifier.toString(member.getModifiers());
        return new StringBuilder(modifiers.isEmpty() ? "" : modifiers + " ");
    }

    private static StringBuilder parameters(StringBuilder builder, Class<?>[] types) {
        builder.append('(');
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(types[i].getSimpleName());
        }
        return builder.append(')');
    }

    @Override
    public List<String> getAnnotations(Class<?> clas) {
        List<String> names = new ArrayList<>();
        for (Annotation annotation : clas.getAnnotations()) {
            names.add(annotation.annotationType().getName());
        }
        return names;
    }

    @Override
    public Class<?> classForName(String clasName) throws ClassNotFoundException {
        return Class.forName(clasName);
    }

    @Override
    public Object objectForName(String clasName) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return getNewInstance(classForName(clasName));
    }

    @Override
    public Constructor<?> getConstructor(Class<?> clas, Class<?>... paramsClass) throws NoSuchMethodException, SecurityException {
        Constructor<?> constructor = clas.getDeclaredConstructor(paramsClass);
        constructor.setAccessible(true);
        return constructor;
    }

    @Override
    public Object getNewInstance(Class<?> clas) throws InstantiationException, IllegalAccessException {
        return clas.newInstance();
    }

    @Override
    public Object getNewInstance(Constructor<?> con, Object... initargs) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        return con.newInstance(initargs);
    }

    @Override
    public Method getMethod(Class<?> clas, String method, Class<?>... paramsClass) throws NoSuchMethodException, SecurityException {
        Method m = clas.getDeclaredMethod(method, paramsClass);
        m.setAccessible(true);
        return m;
    }

    @Override
    public Object invokeMethod(Method method, Object obj, Object... params) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        return method.invoke(obj, params);
    }

    @Override
    public void setField(Class<?> clas, String field, Object obj, Object value) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
        Field f = clas.getDeclaredField(field);
        f.setAccessible(true);
        f.set(obj, value);
    }
}
