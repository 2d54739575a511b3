#!/usr/bin/env python3
"""Finds the sources that don't compile yet and writes them as the pom's exclude list.

Compiles src/main/java and stubs/ with javac against the Maven class path, drops each file
that has an error, and repeats until the rest compiles. Run after `mvn generate-sources`.
With --keep, it starts from the pom's present list (quicker; files on it stay out).
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
os.chdir(ROOT)
subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
cp = open('target/cp.txt').read().strip() + ':target/classes'
roots = ['src/main/java', 'stubs', 'target/generated-sources/r']
files = sorted(os.path.join(d, f) for r in roots if os.path.isdir(r)
               for d, _, fs in os.walk(r) for f in fs if f.endswith('.java'))
# the tree's copy of androidx.cardview's R holds another build's ids: aapt makes the one that
# matches the linked resources, and one copy is built
excluded = {'src/main/java/androidx/cardview/R.java'}
if '--keep' in sys.argv:
    pom = open('pom.xml').read()
    listed = set(re.findall(r'<exclude>(.*?)</exclude>', pom))
    excluded |= {f for f in files if f.split('/java/', 1)[-1].replace('$', '*') in listed
                or f[len('stubs/'):] in listed}
while True:
    todo = [f for f in files if f not in excluded]
    with open('target/sources.txt', 'w') as out:
        out.write('\n'.join(todo))
    run = subprocess.run(['javac', '-J-Xmx3g', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-proc:full', '-d', 'target/excludes-check',
                          '-cp', cp, '@target/sources.txt'], capture_output=True, text=True)
    bad = {os.path.relpath(m) for m in re.findall(r'^(\S+\.java):\d+: error', run.stderr, re.M)}
    bad = {b for b in bad if b.startswith('src/main/java') or b.startswith('stubs')}
    print(f'{len(todo)} files, {len(bad)} with errors' + (f': {sorted(bad)}' if len(bad) < 4 else ''), file=sys.stderr)
    if run.returncode == 0:
        break
    if not bad:
        sys.exit(run.stderr[-3000:])
    excluded |= bad
lines = ''.join(f'            <exclude>{f.replace("$", "*").split("/java/", 1)[-1] if f.startswith("src/") else f[len("stubs/"):]}</exclude>\n'
                for f in sorted(excluded))
pom = open('pom.xml').read()
start, end = pom.index('<excludes>') + len('<excludes>\n'), pom.index('          </excludes>')
open('pom.xml', 'w').write(pom[:start] + lines + pom[end:])
print(f'{len(excluded)} excluded', file=sys.stderr)
